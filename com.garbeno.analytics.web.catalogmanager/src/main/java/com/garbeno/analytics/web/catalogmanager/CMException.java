/*
 * Checked exception for catalog errors that can carry SOAP fault detail elements taken from an
 * Axis fault, or a class and method name. traceBack formats these into a one-level text trace.
 */
package com.garbeno.analytics.web.catalogmanager;

import org.apache.axis.AxisFault;
import org.w3c.dom.Element;

public class CMException extends Exception {
	
	static final long serialVersionUID      = 0;
	private String separator = "\n"; // newline
	private Element[] aDetails = null; 
	private String classname;
	private String method;
	private String type;
	
	public CMException(String message) {
		super(message);
	}
	
	public CMException(String message, Element[] aDetails) {
		super(message);
		this.aDetails = aDetails;
	}

	public CMException(String message, String classname, String method) {
		super(message);
		this.classname = classname;
		this.method    = method;
	}
	
	public CMException(AxisFault e) {
		this(e.getLocalizedMessage(), e.getFaultDetails());
	}
	
	public CMException(Exception e) {
		super(e.getLocalizedMessage());
	}

	public Element[] getDetails()
	{
		return aDetails;
	}

	public String traceBack() {
		return traceBack("\n"); //$NON-NLS-1$
	}
	
	/**
	 * Stores the given separator in the field, so line() ends each of the five lines with it.
	 * Fields never set print as null; for example, a message-only exception yields "Class/Method:
	 * null/null".
	 */
	public String traceBack(String sep) {
		CMException e;
		int        level;
		String     text;

		separator = sep;
		e         = this;
		level     = 0;
		text      = "";
		text += line("Calling sequence (top to bottom)" );
		++level;
		text += line("--level " + level + "--------------------------------------");
		text += line("Class/Method: " + e.classname + "/" + e.method);
		text += line("Exception Type     : " + e.type);
		text += line("Exception Message  : " + e.getMessage());
		return text;
	}
	
	private String line(String s) {
		return s + separator;
	}
}

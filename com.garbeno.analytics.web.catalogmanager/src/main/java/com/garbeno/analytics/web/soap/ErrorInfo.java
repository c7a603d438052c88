/*
 * Bean of four strings describing one failed catalog object, reached through
 * CatalogObject.getErrorInfo; each field starts null and only its setter fills it, which is how
 * Axis's bean deserializer sets the properties.
 */
package com.garbeno.analytics.web.soap;

/** What went wrong with one catalog object. */
public class ErrorInfo implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private String code;
	private String context;
	private String details;
	private String message;

	public String getCode() { return code; }
	public void setCode(String code) { this.code = code; }
	public String getContext() { return context; }
	public void setContext(String context) { this.context = context; }
	public String getDetails() { return details; }
	public void setDetails(String details) { this.details = details; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
}

package com.oracle.exception;

/**
 * 
 * The parent for all the exceptions. Contains a string which can be used to
 * maintain a message associated with an exception.
 * 
 * 
 */
public class GenericException extends Throwable {
	/**
	 * Extends Throwable, not Exception, so catch (Exception) blocks do not catch it.
	 */
	String strMsg = null;
	
	public GenericException() {}
	
	public String getErrorMsg () {
		return strMsg;
	}
	
	/**
	 * @param strErrorMsg	Error Message to set for this exception
	 */
	public void setErrorMsg(String strErrorMsg) {
		this.strMsg = new String(strErrorMsg);
	}
		
}

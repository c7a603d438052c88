package com.garbeno.analytics.web.soap;

/** The result of a logon: the new session id. */
public class AuthResult implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Filled by the bean deserializer from the reply to logonex.
	 */
	private String sessionID;

	public String getSessionID() { return sessionID; }
	public void setSessionID(String sessionID) { this.sessionID = sessionID; }
}

package com.garbeno.analytics.web.soap;

import java.rmi.RemoteException;

/** The session service: logging on and off. */
public interface SAWSessionServiceSoap extends java.rmi.Remote {
	/** The new session's id; null if the name or password is wrong. */
	public String logon(String name, String password) throws RemoteException;

	/**
	 * Like logon, but it also sends the session's locale and user agent, and the id comes back
	 * inside an AuthResult.
	 */
	public AuthResult logonex(String name, String password, SAWSessionParameters sessionparams) throws RemoteException;

	public void logoff(String sessionID) throws RemoteException;

	/** The user of the session; a fault if the session is not (or no longer) valid. */
	public String getCurUser(String sessionID) throws RemoteException;
}

/*
 * Maps the session service's four operations onto SoapStub.invoke, each with its parameter names
 * and result class.
 */
package com.garbeno.analytics.web.soap;

import java.net.URL;
import java.rmi.RemoteException;

/** The Axis stub of the session service. */
class SAWSessionServiceSoapStub extends SoapStub implements SAWSessionServiceSoap {
	SAWSessionServiceSoapStub(URL endpoint, org.apache.axis.client.Service service) {
		super(endpoint, service);
	}

	public String logon(String name, String password) throws RemoteException {
		// A null name or password is dropped from the request, not sent as an empty element.
		return (String) invoke("logon", String.class, "name", name, "password", password);
	}

	public AuthResult logonex(String name, String password, SAWSessionParameters sessionparams) throws RemoteException {
		return (AuthResult) invoke("logonex", AuthResult.class, "name", name, "password", password, "sessionparams", sessionparams);
	}

	public void logoff(String sessionID) throws RemoteException {
		// Passing no result class makes invoke set a void return type, and whatever it returns is
		// ignored.
		invoke("logoff", null, "sessionID", sessionID);
	}

	public String getCurUser(String sessionID) throws RemoteException {
		return (String) invoke("getCurUser", String.class, "sessionID", sessionID);
	}
}

/*
 * Locator naming the service SecurityService; each getSecurityServiceSoap call builds a new stub
 * for the given endpoint.
 */
package com.garbeno.analytics.web.soap;

import java.net.URL;

import javax.xml.rpc.ServiceException;

/** Gives the security service's port at an address. */
public class SecurityServiceLocator extends SoapLocator {
	private static final long serialVersionUID = 1L;

	public SecurityServiceLocator() {
		super("SecurityService");
	}

	public SecurityServiceSoap getSecurityServiceSoap(URL endpoint) throws ServiceException {
		return new SecurityServiceSoapStub(endpoint, this);
	}
}

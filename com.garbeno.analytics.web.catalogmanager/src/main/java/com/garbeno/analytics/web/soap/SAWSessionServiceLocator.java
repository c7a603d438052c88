/*
 * Locator for the session service that keeps an endpoint address string and turns it into a new
 * stub on each request.
 */
package com.garbeno.analytics.web.soap;

import java.net.URL;

import javax.xml.rpc.ServiceException;

/** Gives the session service's port at an address. */
public class SAWSessionServiceLocator extends SoapLocator implements SAWSessionService {
	private static final long serialVersionUID = 1L;

	public SAWSessionServiceLocator() {
		super("SAWSessionService");
	}

	/**
	 * Only stores the string; it is parsed when getSAWSessionServiceSoap() is called.
	 */
	public void setSAWSessionServiceSoapEndpointAddress(String address) {
		setAddress(address);
	}

	public SAWSessionServiceSoap getSAWSessionServiceSoap() throws ServiceException {
		// A null or malformed address fails here as a ServiceException wrapping the
		// MalformedURLException.
		return getSAWSessionServiceSoap(getAddress());
	}

	public SAWSessionServiceSoap getSAWSessionServiceSoap(URL endpoint) throws ServiceException {
		return new SAWSessionServiceSoapStub(endpoint, this);
	}
}

/*
 * Hands out web catalog ports. The no-argument constructor registers the service name
 * "WebCatalogService" with SoapLocator, and the endpoint setter stores the address there. Each
 * getter wraps an endpoint in a WebCatalogServiceSoapStub bound to this locator.
 */
package com.garbeno.analytics.web.soap;

import java.net.URL;

import javax.xml.rpc.ServiceException;

/** Gives the web catalog service's port at an address. */
public class WebCatalogServiceLocator extends SoapLocator implements WebCatalogService {
	private static final long serialVersionUID = 1L;

	public WebCatalogServiceLocator() {
		super("WebCatalogService");
	}

	public void setWebCatalogServiceSoapEndpointAddress(String address) {
		setAddress(address);
	}

	public WebCatalogServiceSoap getWebCatalogServiceSoap() throws ServiceException {
		return getWebCatalogServiceSoap(getAddress());
	}

	public WebCatalogServiceSoap getWebCatalogServiceSoap(URL endpoint) throws ServiceException {
		// A new stub is built on every call; no port is kept.
		return new WebCatalogServiceSoapStub(endpoint, this);
	}
}

package com.garbeno.analytics.web.soap;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

/** What the locators share: the service's name and the endpoint address set for its port. */
abstract class SoapLocator extends org.apache.axis.client.Service {
	private static final long serialVersionUID = 1L;
	private final String name;
	private String address;

	SoapLocator(String name) {
		this.name = name;
	}

	/**
	 * Named in the same namespace as the types and operations, e.g. {NS}WebCatalogService.
	 */
	public QName getServiceName() {
		return new QName(SoapStub.NS, name);
	}

	void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Parsed again on each call; a malformed address becomes a ServiceException wrapping the
	 * MalformedURLException.
	 */
	URL getAddress() throws ServiceException {
		try {
			return new URL(address);
		} catch (MalformedURLException e) {
			throw new ServiceException(e);
		}
	}
}

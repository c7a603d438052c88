package com.garbeno.analytics.web.soap;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

/** Gives the session service's port at an address. */
public class SAWSessionServiceLocator extends org.apache.axis.client.Service implements SAWSessionService {
	private static final long serialVersionUID = 1L;
	private String address;

	public QName getServiceName() {
		return new QName(SoapStub.NS, "SAWSessionService");
	}

	public void setSAWSessionServiceSoapEndpointAddress(String address) {
		this.address = address;
	}

	public SAWSessionServiceSoap getSAWSessionServiceSoap() throws ServiceException {
		return getSAWSessionServiceSoap(SoapStub.url(address));
	}

	public SAWSessionServiceSoap getSAWSessionServiceSoap(URL endpoint) throws ServiceException {
		return new SAWSessionServiceSoapStub(endpoint, this);
	}
}

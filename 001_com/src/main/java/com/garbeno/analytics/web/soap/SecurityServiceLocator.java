package com.garbeno.analytics.web.soap;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

/** Gives the security service's port at an address. */
public class SecurityServiceLocator extends org.apache.axis.client.Service {
	private static final long serialVersionUID = 1L;

	public QName getServiceName() {
		return new QName(SoapStub.NS, "SecurityService");
	}

	public SecurityServiceSoap getSecurityServiceSoap(URL endpoint) throws ServiceException {
		return new SecurityServiceSoapStub(endpoint, this);
	}
}

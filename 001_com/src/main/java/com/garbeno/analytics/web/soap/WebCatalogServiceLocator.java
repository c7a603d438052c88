package com.garbeno.analytics.web.soap;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

/** Gives the web catalog service's port at an address. */
public class WebCatalogServiceLocator extends org.apache.axis.client.Service implements WebCatalogService {
	private static final long serialVersionUID = 1L;
	private String address;

	public QName getServiceName() {
		return new QName(SoapStub.NS, "WebCatalogService");
	}

	public void setWebCatalogServiceSoapEndpointAddress(String address) {
		this.address = address;
	}

	public WebCatalogServiceSoap getWebCatalogServiceSoap() throws ServiceException {
		return getWebCatalogServiceSoap(SoapStub.url(address));
	}

	public WebCatalogServiceSoap getWebCatalogServiceSoap(URL endpoint) throws ServiceException {
		return new WebCatalogServiceSoapStub(endpoint, this);
	}
}

package com.garbeno.analytics.web.soap;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

/** Gives the report editing service's port at an address. */
public class ReportEditingServiceLocator extends org.apache.axis.client.Service {
	private static final long serialVersionUID = 1L;

	public QName getServiceName() {
		return new QName(SoapStub.NS, "ReportEditingService");
	}

	public ReportEditingServiceSoap getReportEditingServiceSoap(URL endpoint) throws ServiceException {
		return new ReportEditingServiceSoapStub(endpoint, this);
	}
}

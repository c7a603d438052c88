/*
 * Names the service ReportEditingService and builds a new stub for each endpoint passed, with
 * itself as the stub's Axis service.
 */
package com.garbeno.analytics.web.soap;

import java.net.URL;

import javax.xml.rpc.ServiceException;

/** Gives the report editing service's port at an address. */
public class ReportEditingServiceLocator extends SoapLocator {
	private static final long serialVersionUID = 1L;

	public ReportEditingServiceLocator() {
		super("ReportEditingService");
	}

	public ReportEditingServiceSoap getReportEditingServiceSoap(URL endpoint) throws ServiceException {
		return new ReportEditingServiceSoapStub(endpoint, this);
	}
}

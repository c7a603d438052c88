/*
 * Forwards generateReportSQL through SoapStub.invoke, naming each parameter as the service's
 * element and casting the result to String.
 */
package com.garbeno.analytics.web.soap;

import java.net.URL;
import java.rmi.RemoteException;

/** The Axis stub of the report editing service. */
class ReportEditingServiceSoapStub extends SoapStub implements ReportEditingServiceSoap {
	ReportEditingServiceSoapStub(URL endpoint, org.apache.axis.client.Service service) {
		super(endpoint, service);
	}

	public String generateReportSQL(ReportRef report, ReportParams reportParams, String sessionID) throws RemoteException {
		// A null report, params or session id is left out of the request, not sent as an empty
		// element.
		return (String) invoke("generateReportSQL", String.class, "report", report, "reportParams", reportParams,
			"sessionID", sessionID);
	}
}

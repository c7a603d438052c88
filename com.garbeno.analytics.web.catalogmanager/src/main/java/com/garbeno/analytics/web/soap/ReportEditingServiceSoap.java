package com.garbeno.analytics.web.soap;

import java.rmi.RemoteException;

/** The report editing service. */
public interface ReportEditingServiceSoap extends java.rmi.Remote {
	/** The SQL the report's request issues. */
	public String generateReportSQL(ReportRef report, ReportParams reportParams, String sessionID) throws RemoteException;
}

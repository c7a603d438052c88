/*
 * Bean pairing a report's catalog path with its XML as passed to generateReportSQL; the
 * no-argument constructor is for Axis's bean deserializer, the other sets both fields.
 */
package com.garbeno.analytics.web.soap;

/** A report: its catalog path and its XML. */
public class ReportRef implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private String reportPath;
	private String reportXml;

	public ReportRef() {
	}

	public ReportRef(String reportPath, String reportXml) {
		this.reportPath = reportPath;
		this.reportXml = reportXml;
	}

	public String getReportPath() { return reportPath; }
	public void setReportPath(String reportPath) { this.reportPath = reportPath; }
	public String getReportXml() { return reportXml; }
	public void setReportXml(String reportXml) { this.reportXml = reportXml; }
}

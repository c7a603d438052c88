package com.garbeno.analytics.web.soap;

/** Parameters of a report (filters, variables); none are set by the Catalog Manager. */
public class ReportParams implements java.io.Serializable {
	/**
	 * With no fields, an instance carries nothing but its type.
	 */
	private static final long serialVersionUID = 1L;

}

// Stand-in for the errors the BI server's catalog reports (missing path, item exists, ...).
package com.garbeno.analytics.stubs.catalog;

/** A catalog operation that could not be done; the message says why. */
public class CatalogException extends Exception {
	private static final long serialVersionUID = 1L;

	public CatalogException(String message) {
		super(message);
	}
}

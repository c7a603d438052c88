package com.garbeno.analytics.web.catalogmanager;

import com.garbeno.analytics.stubs.catalog.CatalogStore;

import java.io.File;
import java.io.IOException;

/**
 * Catalog folders for the tests: made with the stand-in catalog store and opened offline, as File > Open does,
 * through the stand-in native library (surefire's java.library.path). Outside the running bundle JNIConnection
 * cannot read the bundle's version file and loads no library itself, so it is loaded here.
 */
public final class TestCatalogs {
	static {
		// Runs once, the first time the class is used. Tests must open catalogs through this class
		// so the library is loaded before the connection needs it.
		System.loadLibrary("sawjniapi3r");
	}

	private TestCatalogs() {
	}

	/** A new catalog in {@code folder}. */
	public static CatalogStore create(File folder) throws IOException {
		return new CatalogStore(folder);
	}

	/** Makes {@code folder} the open catalog, offline. */
	public static void open(File folder) {
		// Offline the catalog path is the folder itself, with no login.
		CatalogmanagerPlugin.setOnline(false).connect(folder.getPath(), null, null);
	}

	/** The XML of a request on the subject area {@code subjectArea} with the columns {@code formulas}. */
	public static String request(String subjectArea, String... formulas) {
		// Formulas and subject area are put in unescaped, so XML characters must be given escaped.
		// With no formulas the columns element is empty.
		StringBuilder b = new StringBuilder("<saw:report xmlns:saw=\"com.garbeno.analytics.web/report/v1\">")
				.append("<saw:criteria subjectArea=\"").append(subjectArea).append("\"><saw:columns>");
		for (String f : formulas)
			b.append("<saw:column formula=\"").append(f).append("\"/>");
		return b.append("</saw:columns></saw:criteria></saw:report>").toString();
	}
}

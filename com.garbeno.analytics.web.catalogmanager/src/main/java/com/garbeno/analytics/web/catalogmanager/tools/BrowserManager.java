package com.garbeno.analytics.web.catalogmanager.tools;

import com.garbeno.analytics.web.catalogmanager.CatalogManager;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.Messages;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.program.Program;

/**
 * Keeps the web browser pages are opened in (a preference) and opens URLs in it.
 * "Internet Explorer" stands for the system's default browser, any other value is
 * the path of a browser executable.
 */
public class BrowserManager {

	private static final String ksBrowserPref = "browser"; //$NON-NLS-1$
	private static final String ksDefaultBrowser = "Internet Explorer"; //$NON-NLS-1$

	private static BrowserManager instance = null;

	private String m_sCurrentBrowser;

	/**
	 * setDefault makes getString return the default-browser marker when no preference has been
	 * saved yet.
	 */
	private BrowserManager() {
		IPreferenceStore tStore = CatalogmanagerPlugin.getDefault().getPreferenceStore();
		tStore.setDefault(ksBrowserPref, ksDefaultBrowser);
		m_sCurrentBrowser = tStore.getString(ksBrowserPref);
	}

	public static synchronized BrowserManager getInstance() {
		if (instance == null)
			instance = new BrowserManager();
		return instance;
	}

	public String getCurrentBrowser() {
		return m_sCurrentBrowser;
	}

	/**
	 * Changes the browser for this session only. saveBrowserPref persists it.
	 */
	public void setCurrrentBrowser(String sBrowser) {
		m_sCurrentBrowser = sBrowser;
	}

	public void saveBrowserPref() {
		CatalogmanagerPlugin.getDefault().getPreferenceStore().setValue(ksBrowserPref, m_sCurrentBrowser);
		CatalogmanagerPlugin.getDefault().savePluginPreferences();
	}

	/**
	 * Opens the url in the current browser.
	 */
	public void openBrowser(String sURL) {
		try {
			if (ksDefaultBrowser.equals(m_sCurrentBrowser)) {
				if (!Program.launch(sURL))
					CatalogManager.openError(Messages.Error, sURL);
			} else {
				// Passing an argument array keeps a browser path with spaces as a single argument
				// instead of splitting it.
				Runtime.getRuntime().exec(new String[] { m_sCurrentBrowser, sURL });
			}
		} catch (Exception e) {
			CatalogManager.openError(Messages.Error, e.getLocalizedMessage());
		}
	}

	/**
	 * URL-encodes a catalog path for a URL's query.
	 */
	public static String encode(String sPath) {
		// Uses form encoding, so "/shared/My Folder" becomes "%2Fshared%2FMy+Folder".
		return URLEncoder.encode(sPath, StandardCharsets.UTF_8);
	}
}

/*
 * Keeps short most-recent-first string lists in the plugin preference store, one key per list,
 * each stored as one string of newline-terminated entries. Saving skips null or empty items and
 * writes at most getMaxEntries of them. Loading splits the stored string on newlines and applies
 * the same cap. The Combo variants move the current text to the top before saving, or refill the
 * combo from the store.
 */
package com.garbeno.analytics.web.catalogmanager.util;

import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.swt.widgets.Combo;

public class RecentPrefUtil {
	private RecentPrefUtil() {}

	/**
	 * Preference keys, one for each history list.
	 */
	public final static String ksArchiveFiles = "archivefiles";

	public final static String ksCatalogs = "catalogs";

	public final static String ksBrowsers = "browsers";

	public final static String ksLocalSnapshots = "localsnapshots";
	
	public final static String ksServerSnapshots = "serversnapshots";
	
	static public void saveRecentHistory(Combo combo, String prefName) 
	{
		if (combo == null){
			return;
		}
		
		String curItem = combo.getText();
		// Any earlier copy of the current text is removed so that it appears only once, at index
		// 0. The combo keeps all its items, but only the first four are saved.
		int nNew = combo.indexOf(curItem);
		if (nNew >= 0) combo.remove(nNew);
		combo.add(curItem, 0);
		
		saveRecentHistory(combo.getItems(), prefName);
	}

	static public void saveRecentHistory(String[] items, String prefName){
		String sValue = "";
		// Empty items still count toward the cap: {"a","","b","c","d"} saves "a\nb\nc\n" and drops
		// d. An entry containing a newline reloads as separate entries.
		for (int i = 0; i < items.length && i < getMaxEntries(); i++)
		{
			String str = items[i];
            if (str != null && !str.equals("")) 
			{
				sValue = sValue + str;
				sValue = sValue + "\n";
			}
		}
		
		CatalogmanagerPlugin.getDefault().getPreferenceStore().setValue(prefName, sValue);
		// Flushes the store so the history is kept without waiting for the plugin to save its
		// preferences later.
		CatalogmanagerPlugin.getDefault().savePluginPreferences();
	}

	static public void loadRecentHistory(Combo combo, String prefName) 
	{
		if (combo == null)
			return;

		combo.removeAll();

		String str =
			CatalogmanagerPlugin.getDefault().getPreferenceStore().getString(prefName);
		// StringTokenizer skips empty tokens, so the trailing newline adds no blank entry. An
		// unset key gives an empty combo, and select(0) on an empty combo is ignored by SWT.
		StringTokenizer sTokenizer = new StringTokenizer(str, "\n", false);
		for (int i = 0; sTokenizer.hasMoreTokens() && i < getMaxEntries(); i++)
		{
			String sCat = sTokenizer.nextToken();
			combo.add(sCat);
		}
		combo.select(0);
	}

	static public List getRecentHistory(String prefName) 
	{
		List recents = new ArrayList();
		String str =
			CatalogmanagerPlugin.getDefault().getPreferenceStore().getString(prefName);
		StringTokenizer sTokenizer = new StringTokenizer(str, "\n", false);
		for (int i = 0; sTokenizer.hasMoreTokens() && i < getMaxEntries(); i++)
		{
			String sCat = sTokenizer.nextToken();
			recents.add(sCat);
		}
		return recents;
	}

	/**
	 * Moves or inserts the entry at the front. For the history [a,b,c,d], adding c gives
	 * [c,a,b,d], and adding e gives [e,a,b,c]. Unused array slots stay null, and saveRecentHistory
	 * skips them.
	 */
	static public void addRecent(String entry, String prefName) {
		List entries = getRecentHistory(prefName);
		int idx = entries.indexOf(entry);
		if (idx >= 0) {
			entries.remove(idx);
		}
		entries.add(0, entry);
		String[] newEntries = new String[getMaxEntries()];
		for (int i = 0; (i < entries.size()) && (i < getMaxEntries()); i++) {
			newEntries[i] = entries.get(i).toString();
		}
		saveRecentHistory(newEntries, prefName);
	}
	
	/**
	 * Returns an empty string when the history is empty.
	 */
	static public String getLatestEntry(String prefName) {
		List entries = getRecentHistory(prefName);
		if (entries.size() > 0) {
			return entries.get(0).toString();
		}
		return "";
	}

	static public int getMaxEntries()
	{
		// A single limit that caps both saving and loading for every list.
		return 4;
	}

	/* decide between the server and user snapshots preferences depending upon
	 * the type of connection
	 */
	static public String getRecentSnaphostsPrefs(){
		// An online connection uses the server snapshot list, and any other connection uses the
		// local one.
		if( CatalogmanagerPlugin.getConnection().isOnline() ){
			return RecentPrefUtil.ksServerSnapshots;
		}else{
			return RecentPrefUtil.ksLocalSnapshots;
		}
	}
}

/*
 * Decides, for each folder or object visited, whether it matches a search, and adds each match to
 * a CatalogTableView on the SWT UI thread. setSigs, setSearchOptions and setDateFilter configure
 * the filters before the traversal invokes handleFolder or handleObject. Each callback applies the
 * filters in order: signature, then date window, then text pattern. The node under test comes from
 * the inherited getNode.
 */
package com.garbeno.analytics.web.catalogmanager.tools;

import com.garbeno.analytics.web.catalogmanager.CMException;
import com.garbeno.analytics.web.catalogmanager.CatalogTableView;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.catalog.NameValuePair;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.regex.Pattern;

import org.eclipse.swt.widgets.Display;

/**
 * This class is used to find nodes containing a search string, to populate a
 * TableView with the results.
 */
public class SearchHandler extends CMNodeHandler {
	/**
	 * Null or empty lets every signature through. Folders are matched by the literal entry
	 * "Folder".
	 */
	private HashSet m_tSignatures;
	private final CatalogTableView m_tTableView;
	private Pattern m_tTextPattern;
	/**
	 * Stays null unless setDateFilter parsed at least one bound, and a null value turns the date
	 * check off.
	 */
	private String m_sDateType;
	private Date m_sStartDate;
	private Date m_sEndDate;
	/**
	 * -1, the default, searches the node's location-free XML and item name. Any other value is a
	 * bitmask of the flags below.
	 */
	private int m_nSearchOptions;

	/**
	 * The flags are bits 1, 2, 4 and 8. For example, NAME|OWNER = 9 searches only the item name
	 * and the owner.
	 */
	private static final int NAME = (1 << 0);
	private static final int DESC = (1 << 1);
	private static final int PROP = (1 << 2);
	private static final int OWNER = (1 << 3);

	
	/**
	 * Sets up a SearchHandler to search for a given text pattern within nodes.
	 * @param tTextPattern
	 *            The pattern to be searched for, or null to match every node
	 * @param tTable
	 *            The TableView that collects the search results
	 */
	public SearchHandler(Pattern tTextPattern, CatalogTableView tTable) {
		m_tTextPattern = tTextPattern;
		m_tTableView = tTable;
		m_nSearchOptions = -1;
	}

	/**
	 * Sets the set of signatures of the nodes that should be searched.
	 * @param tSigs
	 *            A HashSet containing the signature codes (as strings) of the
	 *            nodes that should be searched.
	 */
	public void setSigs(HashSet tSigs) {
		m_tSignatures = tSigs;
	}

	public void setSearchOptions(int nSearch) {
		m_nSearchOptions = nSearch;
	}

	/**
	 * Bounds use the pattern MM/dd/yy, so two-digit years follow SimpleDateFormat's century rule.
	 * An empty string leaves that bound unset, a null string throws NullPointerException, and an
	 * unparsable one throws ParseException.
	 */
	public void setDateFilter(String sType, String sStart, String sEnd) throws ParseException {
		DateFormat tDF = new SimpleDateFormat("MM/dd/yy");
		if (! sStart.equals("")) {
			m_sStartDate = tDF.parse(sStart);
		}
		if (! sEnd.equals("")) {
			m_sEndDate = tDF.parse(sEnd);
		}
		if ((m_sStartDate != null) || (m_sEndDate != null)) {
			m_sDateType = sType;
		}
	}
	
	/* (non-Javadoc)
	 * @see com.garbeno.analytics.web.catalogmanager.tools.CMNodeHandler#handleStart()
	 */
	public void handleStart() {
	}

	/* (non-Javadoc)
	 * @see com.garbeno.analytics.web.catalogmanager.tools.CMNodeHandler#handleFolder()
	 */
	public void handleFolder() {
		if ((m_tSignatures == null) || (m_tSignatures.size() <= 0)
				|| m_tSignatures.contains("Folder")) //$NON-NLS-1$
		{
			if (! checkDate()) {
				return;
			}
			// A folder with no pattern matches as soon as it passes the date window.
			if (m_tTextPattern == null) {
				addToSearchResults();
				return;
			}
			if (! searchText()) {
				return;
			}
			addToSearchResults();
		}
	}

	/* (non-Javadoc)
	 * @see com.garbeno.analytics.web.catalogmanager.tools.CMNodeHandler#handleObject()
	 */
	public void handleObject() {
		if ((m_tSignatures == null) || (m_tSignatures.size() <= 0)
				|| m_tSignatures.contains(getNode().getSig())) {
			if (! checkDate()) {
				return;
			}
			if (! searchText()) {
				return;
			}
			addToSearchResults();
		}
	}

	/**
	 * Both bounds are exclusive. A bound parses to midnight in the default time zone at the start
	 * of its day, so a node must fall strictly after the start day begins and strictly before the
	 * end day begins. Any date type other than the two named ones compares the last-modified time.
	 */
	private boolean checkDate() {
		boolean bValid = true;
		if (m_sDateType != null) {
			Calendar tDate;
			if (m_sDateType.equals("Created Date")) {
				tDate = getNode().getCreated();
			} else if (m_sDateType.equals("Accessed Date")) {
				tDate = getNode().getLastAccessed();
			} else { // Modified Date
				tDate = getNode().getLastModified();
			}
			if (m_sStartDate != null) {
				Calendar tStart = Calendar.getInstance();
				tStart.setTime(m_sStartDate);
				if (! tDate.after(tStart)) {
					bValid = false;
				}
			}
			if (m_sEndDate != null) {
				Calendar tEnd = Calendar.getInstance(tDate.getTimeZone());
				tEnd.setTime(m_sEndDate);
				if (! tDate.before(tEnd)) {
					bValid = false;
				}
			}
		}
		return bValid;
	}
	
	private boolean searchText() {
		if (m_tTextPattern == null) {
			return true;
		}
		// In default mode, a node without location-free XML never matches, even if its name would.
		// A CMException is logged and counts as no match.
		if (m_nSearchOptions == -1) {
			try {
				String sXml = getNode().getLocationFreeXmlAsString();
				if ((sXml == null) || sXml.equals("")) { //$NON-NLS-1$
					return false;
				}
				if (m_tTextPattern.matcher(sXml).find()
						|| m_tTextPattern.matcher(getNode().getItemName()).find()) {
					return true;
				}
				return false;
			} catch (CMException e) {
				CatalogmanagerPlugin.getDefault().logError(e);
				return false;
			}
		}
		
		// In bitmask mode the enabled checks are ORed together. PROP stops at the first matching
		// property value, and DESC looks only at the "Desc" item property.
		boolean bFound = false;
		if ((m_nSearchOptions & NAME) != 0) {
			if (m_tTextPattern.matcher(getNode().getItemName()).find()) {
				bFound = true;
			}
		}
		if ((m_nSearchOptions & DESC) != 0) {
			NameValuePair tDesc = getNode().getItemInfo().getItemProperty("Desc");
			if (tDesc != null) {
				if (m_tTextPattern.matcher(tDesc.getValue()).find()) {
					bFound = true;
				}
			}
		}
		if ((m_nSearchOptions & PROP) != 0) {
			NameValuePair[] aProps = getNode().getItemInfo().getItemProperties();
			if (aProps != null) {
				for (int i = 0; i < aProps.length; i++) {
					if (m_tTextPattern.matcher(aProps[i].getValue()).find()) {
						bFound = true;
						break;
					}
				}
			}
		}
		if ((m_nSearchOptions & OWNER) != 0) {
			if (m_tTextPattern.matcher(getNode().getOwnerName()).find()) {
				bFound = true;
			}
		}
		return bFound;
	}
	
	private void addToSearchResults() {
		System.out.println("found: " + getNode().getCatalogPath());
		// syncExec blocks until the UI thread has run the runnable, so the getNode() read inside
		// it happens before this handler moves on.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				m_tTableView.addSearchResult(getNode());
			}
		});
	}
}

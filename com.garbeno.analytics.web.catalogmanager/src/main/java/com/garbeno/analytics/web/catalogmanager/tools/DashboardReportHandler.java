package com.garbeno.analytics.web.catalogmanager.tools;

import com.garbeno.analytics.web.catalogmanager.CMException;
import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CMViewController;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.SOAPConnectionManager;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.NameValuePair;
import com.garbeno.analytics.web.catalogmanager.util.SAWUtil;
import com.garbeno.analytics.web.catalogmanager.util.XmlUtil;
import com.garbeno.analytics.web.soap.CatalogObject;
import com.garbeno.analytics.web.soap.ReportParams;
import com.garbeno.analytics.web.soap.ReportRef;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.jdom.Document;
import org.jdom.Element;

/**
 * Builds rows level by level: dashboard values first, then one row per page, then one row per
 * report on each page. It stops at the shallowest level that fills every requested column.
 */
public class DashboardReportHandler extends CMReportHandler {

	public DashboardReportHandler(Set tColumns, boolean bDistinct) {
		super(tColumns, bDistinct);
	}

	/**
	 * @see com.garbeno.analytics.web.catalogmanager.tools.CMNodeHandler#handleDashboard()
	 */
	public void handleDashboard() {
		HashMap tColumnData = new HashMap();
		Document tXml = null;
		
		// The handled node sits inside the dashboard, so its parent path is the dashboard path.
		// Relative page paths are resolved against it.
		String sPortalPath = SAWUtil.getParentPath(getNode().getCatalogPath());
		
		// Used to cache up all the column data we have for insert into row after
		// whatever pass fills the row (pages, reports)
		Iterator i = m_tColumns.iterator();
		
		// Only dashboard-level columns are put in the map and all others are skipped. A map
		// smaller than m_tColumns therefore means page or report data is still needed.
		while(i.hasNext()) {
			String sCol = (String)i.next();
			String sValue = "";
			
			if(sCol.equals("Dashboard Created Time")) {
				sValue = getNode().getCreated().getTime().toString();
			}
			else if(sCol.equals("Dashboard Last Accessed Time")) {
				sValue = getNode().getLastAccessed().getTime().toString();
			}
			else if(sCol.equals("Dashboard Last Modified Time")) {
				sValue = getNode().getLastModified().getTime().toString();
			}
			else if(sCol.equals("Owner")) {
				// Owner and description are taken from the parent node, which is the dashboard,
				// not from the node itself.
				sValue = getNode().getParent().getOwnerName();
			}
			else if(sCol.equals("Dashboard Path")) {
				// Set to the portal path as this is the dashboard path based off the page reference
				sValue = sPortalPath;
			}
			else if(sCol.equals("Dashboard Name")) {
				sValue = SAWUtil.getItemName(SAWUtil.getParentPath(getNode().getCatalogPath()));
			}
			else if(sCol.equals("Dashboard Style")) {
				tXml = getXml();
				
				if(tXml != null) {
					sValue = tXml.getRootElement().getAttributeValue("style");
				}
			}
			else if(sCol.equals("Dashboard Description")) {
				NameValuePair[] aProps = getNode().getParent().getProperties();
				
				// For now just get Description propertie
				if(aProps != null) {
					for(int x = 0; x < aProps.length; x++) {
						if(aProps[x].getName().equals("Desc")) {
							String sDesc = aProps[x].getValue();

							// If the desc is empty, just leave as empty string so we don't output any control chars
							if(!sDesc.trim().equals("")) {
								sValue = sDesc;
							}
							
							break;
						}
					}
				}
			}
			else {
				// Not a dashboard level column
				continue;
			}
			
			// Cache up
			tColumnData.put(sCol, sValue);
		}
		
		// Did we get all the data we need?
		if(tColumnData.size() < m_tColumns.size()) {
			tXml = getXml();
			
			if(tXml == null) {
				return;
			}
			
			// Go through all the pages of the dashboard.  If none then insert a row for dashboard
			List tPages = XmlUtil.selectNodes(tXml.getRootElement(), "//sawd:dashboardPageRef");
			
			// A dashboard with no page references still yields one row, holding only the
			// dashboard-level values.
			if(tPages.size() == 0) {
				insertRow(tColumnData);
			}
			else {
				for(Iterator iPage = tPages.iterator(); iPage.hasNext();) {
					Element tPageRef = (Element)iPage.next();
					
					// Call a page handler
					String sPath = tPageRef.getAttributeValue("path");
					
					// Paths without a leading "/" are relative to the dashboard, e.g. "Page 1"
					// under "/shared/Sales" becomes "/shared/Sales/Page 1".
					if(!sPath.startsWith("/")) {
						sPath = SAWUtil.appendItemNameToPath(sPortalPath, sPath);
					}
					
					// Each page gets its own copy, so page values collected for one page never
					// appear in another page's rows.
					getDashboardPageData(sPath, (HashMap)tColumnData.clone());
				}
			}
		}
		else {
			insertRow(tColumnData);
		}
	}

	/**
	 * By the time this is called, we should have at least the portal level
	 * information such as dashboard path and dashboard name.
	 * 
	 * <p>This function will see if we need to go to the report level and if so
	 * make a call to handle the report with the correct data and fall back to
	 * inserting a row if there are no reports in the page</p>
	 * 
	 * @param sPath catalog path of the dashboard page
	 * @param tColumnData column data collected so far
	 */
	private void getDashboardPageData(String sPath, HashMap tColumnData) {
		// Get the node and return if it is not valid
		CMNode tPage = CMViewController.findNode(sPath, getNode().getParent());
		
		// A page reference that does not resolve to a node produces no row at all.
		if(tPage == null) {
			return;
		}

		Document tXml = null;

		// Query the column data for the node level specified
		Iterator i = m_tColumns.iterator();
		
		while(i.hasNext()) {
			String sCol = (String)i.next();
			String sValue = "";
			
			if(sCol.equals("Dashboard Page Created Time")) {
				sValue = tPage.getCreated().getTime().toString();
			}
			else if(sCol.equals("Dashboard Page Last Accessed Time")) {
				sValue = tPage.getLastAccessed().getTime().toString();
			}
			else if(sCol.equals("Dashboard Page Last Modified Time")) {
				sValue = tPage.getLastModified().getTime().toString();
			}
			else if(sCol.equals("Dashboard Page Path")) {
				sValue = tPage.getCatalogPath();
			}
			else if(sCol.equals("Dashboard Page Name")) {
				sValue = SAWUtil.getItemName(tPage.getCatalogPath());
			}
			else if(sCol.equals("Dashboard Page Xml")) {
				try {
					sValue = (String)tPage.getObjectXml(true);
				}
				catch(CMException e) {
					// A read failure becomes the cell text, so one bad page does not abort the
					// export.
					sValue = "Error reading object: " + tPage.getCatalogPath();
				}
			}
			else if(sCol.equals("Dashboard Page Description")) {
				NameValuePair[] aProps = tPage.getProperties();
				
				// For now just get Description propertie
				for(int x = 0; x < aProps.length; x++) {
					if(aProps[x].getName().equals("Desc")) {
						String sDesc = aProps[x].getValue();

						// If the desc is empty, just leave as empty string so we don't output any control chars
						if(!sDesc.trim().equals("")) {
							sValue = sDesc;
						}
						
						break;
					}
				}
			}
			else {
				// Not a page level column
				continue;
			}
			
			// Cache up
			tColumnData.put(sCol, sValue);
		}
		
		// Did we get all the data we need?
		if(tColumnData.size() < m_tColumns.size()) {
			tXml = getXml(tPage);
			
			if(tXml == null) {
				return;
			}
			
			// Go through all the reports on this page looking to see if we need any report level data
			List tReports = XmlUtil.selectNodes(tXml.getRootElement(), "//sawd:reportRef");
			
			if(tReports == null || tReports.size() == 0) {
				insertRow((HashMap)tColumnData.clone());
			}
			else {
				for(Iterator iReport = tReports.iterator(); iReport.hasNext();) {
					Element tPageRef = (Element)iReport.next();
					
					String sReportPath = tPageRef.getAttributeValue("path");
					
					// Handle request name
					if(m_tColumns.contains("Request Name")) {
						tColumnData.put("Request Name", SAWUtil.getCaption(sReportPath));
					}

					// Handle request path
					if(m_tColumns.contains("Request Path")) {
						tColumnData.put("Request Path", sReportPath);
					}

					// Handle request description
					if(m_tColumns.contains("Request Description")) {
						// Reset first so a previous report's description does not carry over when
						// this report has none or the lookup fails.
						tColumnData.put("Request Description", "");
						try {
							ItemInfo tInfo = CatalogmanagerPlugin.getConnection().getItemInfo(sReportPath, false);
							
							if(tInfo != null) {
								NameValuePair[] aProps = tInfo.getItemProperties();
								
								// For now just get Description properties
								if(aProps != null) {
									for(int x = 0; x < aProps.length; x++) {
										if(aProps[x].getName().equals("Desc")) {
											String sDesc = aProps[x].getValue();

											// Line breaks become spaces so a description stays
											// within one cell.
											sDesc = sDesc.replaceAll("\n", " ");
											sDesc = sDesc.replaceAll("\r", " ");
											
											// If the desc is empty, just leave as empty string so we don't output any control chars
											if(!sDesc.trim().equals("")) {
												tColumnData.put("Request Description", sDesc);
											}
											
											break;
										}
									}
								}
							}
						}
						catch(CMException ex) {
							tColumnData.put("Request Description", "");	// reached a node error, clear made data
						}
					}

					// Handle request catalog sql
					if(m_tColumns.contains("Request SQL")) {
						String sSQL = "";
						
						try {
							SOAPConnectionManager tSOAP = (SOAPConnectionManager)CatalogmanagerPlugin.getConnection();
							CatalogObject tObj = tSOAP.getCatalogSoap().readObject(sReportPath, true, tSOAP.getSessionID());
							String sXml = tObj.getCatalogObject();
							ReportRef tRef = new ReportRef(sReportPath, sXml);
							ReportParams tParams = new ReportParams();
							sSQL = tSOAP.getReportEditingSoap().generateReportSQL(tRef, tParams, tSOAP.getSessionID());
						}
						catch(Exception e) {
							sSQL = e.getMessage();
						}
						
						tColumnData.put("Request SQL", sSQL);
					}
					
					// Inserts a snapshot because the map is overwritten for the next report.
					insertRow((HashMap)tColumnData.clone());
				}
			}
		}
		else {
			insertRow(tColumnData);
		}
	}
}

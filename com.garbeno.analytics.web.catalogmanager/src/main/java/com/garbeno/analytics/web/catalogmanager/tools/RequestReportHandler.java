/*
 * Turns each request node (signature "queryitem1") into one or more report rows, keyed by the
 * column names in the inherited m_tColumns set. handleObject fills a map of column name to text
 * from node metadata, the parsed request XML, or a server call that generates the request's SQL,
 * and then passes it to insertRow. The start, end and folder callbacks do nothing, so rows come
 * only from handleObject. When any criteria column is requested, each saw:column in the request's
 * criteria gets its own row, and ColumnFormulaUtil splits that column's formula into table and
 * column text.
 */
package com.garbeno.analytics.web.catalogmanager.tools;

import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.SOAPConnectionManager;
import com.garbeno.analytics.web.catalogmanager.catalog.NameValuePair;
import com.garbeno.analytics.web.catalogmanager.util.ColumnFormulaUtil;
import com.garbeno.analytics.web.catalogmanager.util.SAWUtil;
import com.garbeno.analytics.web.catalogmanager.util.XmlUtil;
import com.garbeno.analytics.web.soap.ReportParams;
import com.garbeno.analytics.web.soap.ReportRef;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.jdom.Document;
import org.jdom.Element;

/**
 * A ReportHandler returns a report containing all of the requests found when its
 * handleObject method is called.
 */
public class RequestReportHandler extends CMReportHandler {
	public RequestReportHandler(Set tColumns, boolean bDistinct) {
		super(tColumns, bDistinct);
	}

	/* (non-Javadoc)
	 * @see com.garbeno.analytics.web.catalogmanager.tools.CMNodeHandler#handleStart()
	 */
	public void handleStart() {
	}

	/* (non-Javadoc)
	 * @see com.garbeno.analytics.web.catalogmanager.tools.CMNodeHandler#handleEnd()
	 */
	public void handleEnd() {
	}

	/* (non-Javadoc)
	 * @see com.garbeno.analytics.web.catalogmanager.tools.CMNodeHandler#handleFolder()
	 */
	public void handleFolder() {
	}

	/* (non-Javadoc)
	 * @see com.garbeno.analytics.web.catalogmanager.tools.CMNodeHandler#handleFolderEnd()
	 */
	public void handleFolderEnd() {
	}

	/* (non-Javadoc)
	 * @see com.garbeno.analytics.web.catalogmanager.tools.CMNodeHandler#handleObject()
	 */
	public void handleObject() {
		// Any other signature produces no row. The null check comes first so that equals is never
		// called on a null signature.
		if ((getNode().getSig() != null) && (getNode().getSig().equals("queryitem1"))) {
			HashMap tColumnData = new HashMap();
			// The parsed XML is read here only for the subject-area column and is fetched again
			// before the criteria columns are handled.
			Document tXml = null;
			for (Iterator i = m_tColumns.iterator(); i.hasNext();) {
				// Each cell starts empty, so a missing attribute or property leaves a blank cell
				// rather than a null.
				String sValue = ""; //$NON-NLS-1$
				String sCol = (String) i.next();
				try {
					if (sCol.equals("Created Time")) { //$NON-NLS-1$
						// getCreated returns a Calendar, and the cell holds the default
						// Date.toString text of its instant.
						sValue = getNode().getCreated().getTime().toString();
					} else if (sCol.equals("Last Accessed Time")) { //$NON-NLS-1$
						sValue = getNode().getLastAccessed().getTime().toString();
					} else if (sCol.equals("Last Modified Time")) { //$NON-NLS-1$
						sValue = getNode().getLastModified().getTime().toString();
					} else if (sCol.equals("Owner")) { //$NON-NLS-1$
						sValue = getNode().getOwnerName();
					} else if (sCol.equals("Request Subject Area")) { //$NON-NLS-1$
						tXml = getXml();
						if (tXml != null) {
							// Only the first saw:criteria element found anywhere in the document
							// is used. If there is no XML or no such element, the cell stays
							// empty.
							Element tCriteria = XmlUtil.selectSingleNode(tXml.getRootElement(), "//saw:criteria"); //$NON-NLS-1$
							if (tCriteria != null) {
								String sSA = tCriteria.getAttributeValue("subjectArea"); //$NON-NLS-1$
								sValue = sSA;
							}
						}
					} else if (sCol.equals("Request Description")) { //$NON-NLS-1$
						NameValuePair[] aProps = getNode().getProperties();
						for (int x = 0; x < aProps.length; x++) {
							// Only the first "Desc" property is used. Line breaks become spaces so
							// the text stays in one cell, and a description of only whitespace
							// leaves the cell empty.
							if (aProps[x].getName().equals("Desc")) {
								String sDesc = aProps[x].getValue();
								sDesc = sDesc.replaceAll("\n", " ");
								sDesc = sDesc.replaceAll("\r", " ");
								if (! sDesc.trim().equals("")) {
									sValue = sDesc;
								}
								break;
							}
						}
					} else if (sCol.equals("Request Path")) { //$NON-NLS-1$
						sValue = getNode().getCatalogPath();
					} else if (sCol.equals("Request Folder")) { //$NON-NLS-1$
						// Splits at the last slash not preceded by a backslash: "/shared/a/b"
						// gives folder "/shared/a" here and name "b" below.
						sValue = SAWUtil.getParentPath(getNode().getCatalogPath());
					} else if (sCol.equals("Request Name")) { //$NON-NLS-1$
						sValue = SAWUtil.getItemName(getNode().getCatalogPath());
					} else if (sCol.equals("Request XML")) { //$NON-NLS-1$
						sValue = (String) getNode().getObjectXml(true);
					} else if (sCol.equals("Request SQL")) { //$NON-NLS-1$
						// Asks the server over SOAP to generate SQL for this request's XML and
						// path, using default ReportParams and the current session. With no XML
						// the cell stays empty.
						SOAPConnectionManager tSOAP = (SOAPConnectionManager) CatalogmanagerPlugin
								.getConnection();
							String sXml = (String) getNode().getObjectXml(true);
							if (sXml != null) {
								ReportRef tRef = new ReportRef(getNode().getCatalogPath(), sXml);
								sValue = tSOAP.getReportEditingSoap().generateReportSQL(tRef,
									new ReportParams(), tSOAP.getSessionID());
							}
					} else {
						// other columns are filled in below or not at all
						continue;
					}
				} catch (Exception e) {
					// Any failure, such as a SOAP error, becomes the cell text so that the
					// remaining columns are still filled. The message may itself be null, which is
					// handled next.
					sValue = e.getMessage();
				}
				if (sValue == null) {
					sValue = ""; //$NON-NLS-1$
				}
				tColumnData.put(sCol, sValue);
			}
			// must handle the ones that possibly span cells first
			boolean bFormula = m_tColumns.contains("Request Criteria Formula"); //$NON-NLS-1$
			boolean bTable = m_tColumns.contains("Request Criteria Table"); //$NON-NLS-1$
			boolean bCol = m_tColumns.contains("Request Criteria Column"); //$NON-NLS-1$
			// With no criteria columns requested, the request yields exactly one row.
			if ((! bFormula) && (!bTable) && (!bCol)) {
				insertRow(tColumnData);
			} else {
				// Without XML, the criteria cells are blanked and a single row is still written.
				tXml = getXml();
				if (tXml == null) {
					if (bFormula) {
						tColumnData.put("Request Criteria Formula", ""); //$NON-NLS-1$ //$NON-NLS-2$
					}
					if (bTable) {
						tColumnData.put("Request Criteria Table", ""); //$NON-NLS-1$ //$NON-NLS-2$
					}
					if (bCol) {
						tColumnData.put("Request Criteria Column", ""); //$NON-NLS-1$ //$NON-NLS-2$
					}
					insertRow(tColumnData);
				} else {
					// One row is written per saw:column under saw:criteria/saw:columns, and every
					// row repeats the non-criteria cells.
					List tColumns = XmlUtil.selectNodes(tXml.getRootElement(),
						"//saw:criteria/saw:columns/saw:column"); //$NON-NLS-1$
					for (Iterator iCol = tColumns.iterator(); iCol.hasNext();) {
						Element tCol = (Element) iCol.next();
						String sFormula = tCol.getAttributeValue("formula"); //$NON-NLS-1$
						// A column without a formula attribute still gets a row, with blank
						// criteria cells.
						if (sFormula == null) {
							if (bFormula) {
								tColumnData.put("Request Criteria Formula", ""); //$NON-NLS-1$ //$NON-NLS-2$
							}
							if (bTable) {
								tColumnData.put("Request Criteria Table", ""); //$NON-NLS-1$ //$NON-NLS-2$
							}
							if (bCol) {
								tColumnData.put("Request Criteria Column", ""); //$NON-NLS-1$ //$NON-NLS-2$
							}
						} else {
							// For the formula "Time"."Calendar Year", getTable gives Time and
							// getColumn gives "Calendar Year", which keeps its quotes because the
							// name contains a space.
							ColumnFormulaUtil tFormula = new ColumnFormulaUtil(sFormula);
							if (bFormula) {
								tColumnData.put("Request Criteria Formula", sFormula); //$NON-NLS-1$
							}
							if (bTable) {
								String sTable = tFormula.getTable();
								tColumnData.put("Request Criteria Table", sTable); //$NON-NLS-1$
							}
							if (bCol) {
								String sColumn = tFormula.getColumn();
								tColumnData.put("Request Criteria Column", sColumn); //$NON-NLS-1$
							}
						}
						insertRow(tColumnData);
						if (iCol.hasNext()) {
							// The clone is made after insertRow so that the next column's puts go
							// into a fresh map rather than the one already handed to insertRow.
							// The shared cells carry over through the copy.
							tColumnData = (HashMap) tColumnData.clone();
						}
					}
				}
			}
		}
	}
}

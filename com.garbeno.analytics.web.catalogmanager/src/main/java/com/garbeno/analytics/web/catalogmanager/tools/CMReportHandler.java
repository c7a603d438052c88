package com.garbeno.analytics.web.catalogmanager.tools;

import com.garbeno.analytics.web.catalogmanager.CMException;
import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObject;
import com.garbeno.analytics.web.catalogmanager.dialogs.ReportPreviewDialog;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Collects report rows while the catalog is walked, then hands them out one at a time through a
 * cursor (getRow/hasNextRow/reset).
 */
public class CMReportHandler extends CMNodeHandler 
{	
	Vector m_tRowVec;
	TreeMap m_tRowMap;
	HashSet m_tDataSet;
	Set m_tColumns;
	boolean m_bDistinct;
	int nCurrent = 0;
	StringBuffer m_sData = new StringBuffer(1024);
	
	public CMReportHandler(Set tColumns, boolean bDistinct)
	{
		super();

		m_tColumns = tColumns;
		m_bDistinct = bDistinct;
		
		// Only one of m_tRowMap or m_tRowVec is created, depending on bDistinct. Every accessor
		// branches on the same flag.
		if (m_bDistinct) {
			m_tRowMap = new TreeMap();
		} else {
			m_tRowVec = new Vector();
		}
		
		m_tDataSet = new HashSet();
	}
	
	protected void insertRow(Map tColumnData)
	{		
		if (m_bDistinct) {
			String sData = convertToString(tColumnData);
			// A row counts as a duplicate when its values, joined in map iteration order, equal an
			// earlier row's.
			if (!m_tDataSet.contains(sData)) {
				// Keys are the insertion index 0, 1, 2…, so the TreeMap keeps rows in arrival
				// order and getRow can fetch them by index.
				int n = m_tRowMap.size();
				m_tRowMap.put(new Integer(n), tColumnData);
				m_tDataSet.add(sData);
			}			
		} else {
			m_tRowVec.add(tColumnData);
		}
	}
	
	public Map getRow()
	{
		if (m_bDistinct) {
			// Advances the cursor. Call hasNextRow first, and call reset before reading the rows
			// again.
			return (Map) m_tRowMap.get(new Integer(nCurrent++));
		} else {
			return (Map) m_tRowVec.get(nCurrent++);
		}
	}
	
	private String convertToString(Map tColumnData)
	{
		// Reuses one buffer for every row. The returned String is a copy, so reusing the buffer is
		// fine. For values "a" and "b" the key is "a;b;".
		m_sData.setLength(0);
		
		Set tEntries = tColumnData.entrySet();
		
		for (Iterator i = tEntries.iterator(); i.hasNext(); ) {	
			Map.Entry tEntry = (Map.Entry) i.next();
			m_sData.append((String) tEntry.getValue());
			m_sData.append(";");
		}
		
		return m_sData.toString();
	}
	
	public void reset()
	{
		nCurrent = 0;
	}
	
	public boolean hasNextRow()
	{
		if (m_bDistinct) {
			return (nCurrent < m_tRowMap.size());
		} else {
			return (nCurrent < m_tRowVec.size());
		}	
	}
	
	public int getNumRows()
	{
		if (m_bDistinct) {
			return m_tRowMap.size();
		} else {
			return m_tRowVec.size();
		}
	}
	
	protected Document getXml() 
	{
		return getXml(getNode());
	}		
	
	protected Document getXml(CMNode tNode) 
	{
		try {
		    Object sXml = tNode.getObjectXml(false);		    
			// The node's XML is loaded from the connection on first use and cached on the node.
			// Returns null if the object does not exist or parsing fails.
			if (sXml == null) {
				CatalogObject tObj = CatalogmanagerPlugin.getConnection().readObject(tNode.getCatalogPath());
				
				if (tObj == null) {
					return null;
				}
				
				tNode.setFullXml(tObj);
				sXml = tNode.getObjectXml(false);
			}
			
		    StringReader tStream = new StringReader((String) sXml);
			SAXBuilder tSAX = new SAXBuilder();
			// Do not resolve external entities
			tSAX.setFeature("http://xml.org/sax/features/external-general-entities", false);
			tSAX.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			return tSAX.build(tStream);
		} catch (JDOMException e) {
			System.err.println(e);
		} catch (IOException e) {
			System.err.println(e);
		} catch (CMException e) {
			System.err.println(e);
		}
		
		return null;
	}
		
	public static void createReport(String sOutputPath, CMNode tNode, String sType, 
									boolean bDistinct, String sDelimiter, String[] aCols)
									throws IOException
	{
		createReport(sOutputPath, tNode, sType, bDistinct, sDelimiter, aCols, null);
	}
	
	public static void createReport(final String sOutputPath, boolean append, CMNode tNode, 
			final String sType, final boolean bDistinct, final String sDelimiter, 
			final String[] aCols, IProgressMonitor monitor)
			throws IOException
	{
		Set tCols = new HashSet();
		for (int i = 0; i < aCols.length; i++)
		{
			tCols.add(aCols[i]);
		}
		
		CMReportHandler tHandler = null;
		
		if (sType.equals("Requests")) {			
			tHandler = new RequestReportHandler(tCols, bDistinct);
		} else if (sType.equals("Dashboards")) {			
			tHandler = new DashboardReportHandler(tCols, bDistinct);
		} else {
			// Unknown report types return without walking the catalog or writing a file.
			return;
		}
		
		CatalogWalker tWalker = new CatalogWalker(tHandler, monitor);
		tWalker.walk(tNode);
		
		if (monitor != null) {
			// After walking is finished, create the dialog
			final CMReportHandler tHandler2 = tHandler;
			final boolean[] aCancelled = new boolean[1];
			// The preview dialog must run on the UI thread. syncExec waits for it to close, and
			// the array carries the cancel flag back out.
			Display.getDefault().syncExec(new Runnable () 
			{
				public void run() {
					ReportPreviewDialog tPreview = new ReportPreviewDialog(
							PlatformUI.getWorkbench().getDisplay().getActiveShell(), 
							tHandler2, aCols);
					
					if (tPreview.open() != Window.OK) {
						aCancelled[0] = true;
					}			
				}});
			if (aCancelled[0]) {
				return;
			}
		}
		
		// An empty path means preview only, with no file written.
		if (sOutputPath.equals("")) {
			return;
		}
		
		FileOutputStream fos = new FileOutputStream(sOutputPath, append);
		OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");  
		BufferedWriter out = new BufferedWriter(osw);
		// The preview dialog may have read rows, so the cursor is rewound before writing.
		tHandler.reset();
		
		StringBuffer sData = new StringBuffer(1024);
		
		// Write the headers
		outputHeader(out, sDelimiter, aCols, sData);
		out.newLine();
		
		while (tHandler.hasNextRow()) 
		{
			Map mRow = tHandler.getRow();
			outputRows(out, sDelimiter, aCols, mRow, sData);
			out.newLine();
		}		
		
		out.close();
	}			
	
	public static void createReport(String sOutputPath, CMNode tNode, String sType, 
			final boolean bDistinct, String sDelimiter, String[] aCols, IProgressMonitor monitor)
			throws IOException
	{
		createReport(sOutputPath, false, tNode, sType, bDistinct, sDelimiter, aCols, monitor);
	}
	
	private static void outputRows(BufferedWriter out, String sDelimiter, String[] aCols, 
									Map mData, StringBuffer sData)
	{
		try {
			sData.setLength(0);
			
			for (int i = 0; i < aCols.length; i++)
			{
				if (i > 0) {
					sData.append(sDelimiter);
				}
				
				String sCol = aCols[i];
				// A column that is missing or null leaves an empty field, which keeps the
				// delimiters aligned with the header.
				if (mData.containsKey(sCol)) {
					String sValue = (String) mData.get(sCol);
					if (sValue != null) {
						sData.append(sValue.trim());
					}
				}
			}
			
			out.write(sData.toString());			
		} catch (IOException e) {
			System.err.println(e);
		}
	}
	
	private static void outputHeader(BufferedWriter out, String sDelimiter, 
									 String[] aCols, StringBuffer sData)
	{
		try {
			sData.setLength(0);
			
			for (int i = 0; i < aCols.length; i++)
			{
				if (i > 0) {
					sData.append(sDelimiter);
				}
				
				sData.append(aCols[i]);
			}
			
			out.write(sData.toString());
		} catch (IOException e) {
			System.err.println(e);
		}
	}		
	
}

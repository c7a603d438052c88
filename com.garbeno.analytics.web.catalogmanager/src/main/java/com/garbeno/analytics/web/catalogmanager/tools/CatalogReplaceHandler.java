package com.garbeno.analytics.web.catalogmanager.tools;

import com.garbeno.analytics.web.catalogmanager.CMException;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObject;
import com.garbeno.analytics.web.catalogmanager.util.XmlUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

/**
 * <p>CatalogReplaceHandler will walk a catalog object tree (dashboards/folders) looking
 * for objects and replacing strings either from a simple pass using a hashtable or
 * an xml file that specifies the actions to take on certain objects.</p>
 *
 * <p>For simple replace, setSimple(Hashtable) must be called with a list of 
 * strings to find (key) and replace with (value)</p>
 * 
 * <p>For complex replace, setXml(Document) must be called with an xml document that
 * specifies actions that should be taken on criteria, filters, prompts, reports, etc.</p>
 */

public class CatalogReplaceHandler extends CMNodeHandler {

	/**
	 * When m_tReplaceStrings is not null, simple mode is used and the XML actions are ignored.
	 */
	private Hashtable m_tReplaceStrings;
	private Document m_tXml;
	private List m_tActions;
	private List m_tTextReplace;
	private Element m_tCurrentAction;
	private Element m_tRoot;
	private String m_sCmd;
	private boolean m_bChange;
	
	
	public void setSimple(Hashtable tReplaceStrings) {
		m_tReplaceStrings = tReplaceStrings;
	}
	
	public void setXml(Document tXml) {
		m_tXml = tXml;
		// m_tActions also includes textReplace actions. handleObject runs those first and skips
		// them in the rule pass.
		m_tActions = XmlUtil.selectNodes(m_tXml.getRootElement(), "//action");
		m_tTextReplace = XmlUtil.selectNodes(m_tXml.getRootElement(), "//action[@command='textReplace']");
	}
	
	/**
	 * Either return the object xml or null if we hit an error
	 * @return object xml if success, null if error
	 */
	private String getObjectXml() {
		// Returns null for an empty object, a missing object or a failed read, so callers treat
		// all three the same way.
		try {
			String sXml = getNode().getObjectXmlAsString();
			if (sXml == null || sXml.equals("")) {
				return null;
			}
			return sXml;
		}
		catch (CMException e) {
			System.err.println(e);
		}
		
		return null;
	}
	
	/**
	 * Handle xml objects; non-xml objects are skipped.
	 */
	public void handleObject() {
		if(!getNode().isXML()) {
			return;
		}
		
		// Simple replace of objects
		if(m_tReplaceStrings != null) {
			// Read the object xml
			String sXml = getObjectXml();
	
			if(sXml == null) {
				return;
			}
			
			String sOldXml = sXml;
			
			// iterate over the list of strings to replace in the object
			Set tKeys = m_tReplaceStrings.keySet();
			Iterator i = tKeys.iterator();
			
			while(i.hasNext()) {
				String sOld = (String)i.next();
				String sNew = (String)m_tReplaceStrings.get(sOld);
				// This is a literal, non-regex replace. Keys are applied in Hashtable order, so a
				// later key can match text an earlier replacement produced. For example, a→b then
				// b→c turns "a" into "c".
				sXml = sXml.replace(sOld, sNew);
			}
			
			// Now check to see if we had any changes.  If so, write it out
			if(!sOldXml.equals(sXml)) {
				CatalogObject tCO = CatalogmanagerPlugin.getCOFactory().createCatalogObject();
				tCO.setCatalogObject(sXml);
				tCO.setItemInfo(getNode().getItemInfo());
			
				try {
					CatalogmanagerPlugin.getConnection().writeObject(tCO, getNode().getCatalogPath(), false, true);
					getNode().setCatalogObject(sXml);
				}
				catch(CMException e) {
					System.err.println(e.getLocalizedMessage());
				}
			}
		}
		// Complex replace
		else {
			// The change flag is reset for each object.
			m_bChange = false;
			
			// Read in the xml
			String sXml = getObjectXml();

			if(sXml == null) {
				return;
			}

			try {
				// Read string into parser for modification
				StringReader tStream = new StringReader(sXml);
				SAXBuilder tSAX = new SAXBuilder();
				tSAX.setFeature("http://xml.org/sax/features/external-general-entities", false);
				tSAX.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				Document tDoc = tSAX.build(tStream);

				m_tRoot = tDoc.getRootElement();
				
				// Before we process any other rules we need to first handle global text replace
				// as it will affect notes where our other rules look for formulas
				String sOldXml= sXml;
				
				for(Iterator i = m_tTextReplace.iterator(); i.hasNext(); ) {
					Element tAction = (Element)i.next();
					String sOld = tAction.getAttributeValue("oldValue");
					String sNew = tAction.getAttributeValue("newValue");
					
					if(sOld != null && sNew != null) {
						// oldValue is a regex and newValue may use $ group references. For
						// example, "a.b" also matches "axb". Actions missing either value are
						// skipped.
						sXml = sXml.replaceAll(sOld, sNew);
					}
				}
				
				// if we had a change in this pass, write it out
				if(!sOldXml.equals(sXml)) {
					// The text is parsed again so the rule pass works on the replaced text.
					// Otherwise writeChanges would serialize the old tree over the text
					// replacements.
					m_tRoot = tSAX.build(new StringReader(sXml)).getRootElement();
					CatalogObject tCO = CatalogmanagerPlugin.getCOFactory().createCatalogObject();
					tCO.setCatalogObject(sXml);
					tCO.setItemInfo(getNode().getItemInfo());
				
					try {
						CatalogmanagerPlugin.getConnection().writeObject(tCO, getNode().getCatalogPath(), false, true);
						getNode().setCatalogObject(sXml);
					}
					catch(CMException e) {
						System.err.println(e.getLocalizedMessage());
					}
				}
				
				// Second pass, handle the xml rules (which can be strings as well to replace)
				for(Iterator i = m_tActions.iterator(); i.hasNext(); ) {
					// The handle methods below read the current action and command from these
					// fields.
					m_tCurrentAction = (Element)i.next();

					m_sCmd = m_tCurrentAction.getAttributeValue("command");
					
					// Process only the non-text replaces
					if(m_sCmd != null && !m_sCmd.equals("textReplace")) {
						super.handleObject();
					}
				}
					
				// Write any changes
				if(m_bChange) {
					// All rule changes for this object are written once, after every action has
					// run.
					writeChanges();
				}
			} catch (IOException e) {
				System.err.println(e);
			} catch (JDOMException e) {
				System.err.println(e);
			}
		}
	}

	/**
	 * renameColumn needs subjectArea, oldValue and newValue, and does nothing if any is missing.
	 * It renames the formula on columns inside matching criteria, on any element carrying both the
	 * subject area and the old formula, and inside filter SQL expressions.
	 */
	public void handleReport() {		
		if(m_sCmd.equals("renameSubjectArea")) {
			m_bChange = renameSubjectAreas(m_tRoot) || m_bChange;
		}
		else if(m_sCmd.equals("renameColumn")) {
			String sSA = m_tCurrentAction.getAttributeValue("subjectArea");

			if(sSA == null)
				return;
			
			String sOldCol = m_tCurrentAction.getAttributeValue("oldValue");

			if(sOldCol == null)
				return;

			String sNewCol = m_tCurrentAction.getAttributeValue("newValue");

			if(sNewCol == null)
				return;
			
			// Values go into XPath single-quoted literals, so they must not contain a single
			// quote.
			String sXPath = "//saw:criteria[@subjectArea='" + sSA + "']";

			List tCriterias = XmlUtil.selectNodes(m_tRoot, sXPath);

			for(Iterator iCriteria= tCriterias.iterator(); iCriteria.hasNext(); ) {
				// Get a criteria element
				Element tCriteria= (Element)iCriteria.next();
				
				sXPath = ".//saw:column[@formula='" + sOldCol + "']"; 
				
				List tColumns = XmlUtil.selectNodes(tCriteria, sXPath);
				
				for(Iterator iCol = tColumns.iterator(); iCol.hasNext();) {
					Element tCol = (Element)iCol.next();
					tCol.setAttribute("formula", sNewCol);
					m_bChange = true;
				}
			}
			
			// Now any other places the formula is used as long as it matches the subject area
			sXPath = "//*[@subjectArea='" + sSA + "' and @formula='" + sOldCol + "']";
			List tMiscs = XmlUtil.selectNodes(m_tRoot, sXPath);
			for (Iterator iMisc = tMiscs.iterator(); iMisc.hasNext();) {
				Element tMisc = (Element)iMisc.next();
				tMisc.setAttribute("formula", sNewCol);
				m_bChange = true;
			}
			
			m_bChange = renameColumnInFilter(m_tRoot, sSA, sOldCol, sNewCol) || m_bChange;			
		}
	}

	/**
	 * Handle Filters
	 */
	public void handleFilter() {
		if(m_sCmd.equals("renameSubjectArea")) {
			m_bChange = renameSubjectAreas(m_tRoot) || m_bChange;
		}
		else if(m_sCmd.equals("renameColumn")) {
			String sSA = m_tCurrentAction.getAttributeValue("subjectArea");

			if(sSA == null)
				return;
			
			String sOldCol = m_tCurrentAction.getAttributeValue("oldValue");

			if(sOldCol == null)
				return;

			String sNewCol = m_tCurrentAction.getAttributeValue("newValue");

			if(sNewCol == null)
				return;
			
			m_bChange = renameColumnInFilter(m_tRoot, sSA, sOldCol, sNewCol) || m_bChange;
		}
	}

	/**
	 * Handle Dashboard Prompt Related Actions
	 */
	public void handleDashboardPrompt() {
		if(m_sCmd.equals("renameSubjectArea")) {
			m_bChange = renameSubjectAreas(m_tRoot) || m_bChange;
		}
		else if(m_sCmd.equals("renameColumn")) {
			String sSA = m_tCurrentAction.getAttributeValue("subjectArea");

			if(sSA == null)
				return;
			
			String sOldCol = m_tCurrentAction.getAttributeValue("oldValue");

			if(sOldCol == null)
				return;

			String sNewCol = m_tCurrentAction.getAttributeValue("newValue");

			if(sNewCol == null)
				return;
			
			// Only prompts that match both the subject area and the old formula are renamed.
			String sXPath = "//saw:prompt[@subjectArea='" + sSA + "' and @formula='" + sOldCol + "']";

			List tPrompts = XmlUtil.selectNodes(m_tRoot, sXPath);
			
			if(tPrompts.size() == 0)
				return;
			
			for(Iterator iPrompt = tPrompts.iterator(); iPrompt.hasNext();) {
				Element tPrompt = (Element)iPrompt.next();
				tPrompt.setAttribute("formula", sNewCol);
				m_bChange = true;
			}
		}
	}

	/**
	 * Handle Segments
	 */
	public void handleSegment() {
		// Just treat it as if it were a report
		handleReport();
	}
	
	/**
	 * Handle Marketing Exports
	 */
	public void handleMktgExport() {
		// Treat just like Segments and Reports
		handleReport();
	}

	/**
	 * Handle segment trees
	 */
	public void handleSegmentTree() {
		handleReport();
	}
	
	/**
	 * Every subjectArea attribute equal to the old value is replaced, anywhere in the document.
	 * The parameter hides the field of the same name.
	 */
	private boolean renameSubjectAreas(Element m_tRoot) {
		boolean bChange = false;
		
		String sOldSA = m_tCurrentAction.getAttributeValue("oldValue");

		if(sOldSA == null)
			return false;
		
		String sNewSA = m_tCurrentAction.getAttributeValue("newValue");

		if(sNewSA == null)
			return false;
		
		/**
		 * This is a little tricky in that we want to replace ALL subjectArea attributes in the report
		 */
		String sXPath = "//*[@subjectArea='" + sOldSA + "']";
		
		List tElements = XmlUtil.selectNodes(m_tRoot, sXPath);
		
		if(tElements.size() == 0) {
			return false;
		}
		
		// One or more nodes need changing
		for(Iterator iElement = tElements.iterator(); iElement.hasNext();) {
			Element tMatch = (Element)iElement.next();
			tMatch.setAttribute("subjectArea", sNewSA);
			bChange = true;
		}

		return bChange;
	}

	/**
	 * An expression is replaced only when its whole text equals the old column. "T.a" matches, but
	 * "T.a + 1" is left unchanged.
	 */
	private boolean renameColumnInFilter(Element m_tRoot, String sSA, String sOldCol, String sNewCol) {
		boolean bChange = false;
		
		String sXPath = "//saw:filter[@subjectArea='" + sSA + "']";
		
		List tFilters = XmlUtil.selectNodes(m_tRoot, sXPath); 
		
		if(tFilters.size() == 0)
			return false;
				
		// Go over all the filters for this subject area
		for(Iterator iFilter = tFilters.iterator(); iFilter.hasNext();) {
			Element tFilter = (Element)iFilter.next();

			// Okay, we have one, now select out any sql expressions
			List tExprs = XmlUtil.selectNodes(tFilter, ".//sawx:expr[@xsi:type='sawx:sqlExpression']");
			
			// Go through all the expressions looking for a match
			for(Iterator iExpr = tExprs.iterator(); iExpr.hasNext();) {
				Element tExpr = (Element)iExpr.next();
			
				if(tExpr.getText().equals(sOldCol)) {
					tExpr.setText(sNewCol);
					bChange = true;
				}
			}
		}
		
		return bChange;
	}
	
	/**
	 * Overwrite the changes
	 */
	private void writeChanges() {
		CatalogObject tCO = CatalogmanagerPlugin.getCOFactory().createCatalogObject();
		// This serializes the current root, which already includes any text replacement.
		String sXml = new XMLOutputter().outputString(m_tRoot);
		tCO.setCatalogObject(sXml);
		tCO.setItemInfo(getNode().getItemInfo());
	
		try {
			CatalogmanagerPlugin.getConnection().writeObject(tCO, getNode().getCatalogPath(), false, true);
			getNode().setCatalogObject(sXml);
		}
		catch(CMException e) {
			System.err.println(e.getLocalizedMessage());
		}
	}
	
	/**
	 * Pass in the rule sets
	 * @param sInputPath complex or simple input
	 * @return true if the input could be read as xml or as a simple replace list
	 */
	public boolean setComplex(String sInputPath) {
		// Try to set input as an xml file	
		try {
			BufferedReader in = new BufferedReader( new InputStreamReader(new FileInputStream(sInputPath), "UTF-8") );
			StringBuffer tBuff = new StringBuffer();
			String sLine; 
			
			while((sLine = in.readLine()) != null) {
				// Lines are joined without separators, so newlines inside text content are lost
				// before parsing.
				tBuff.append(sLine);
			}

			// Read into parser for modification
			StringReader tStream = new StringReader(tBuff.toString());
			SAXBuilder tSAX = new SAXBuilder();
			tSAX.setFeature("http://xml.org/sax/features/external-general-entities", false);
			tSAX.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document tXml = tSAX.build(tStream);
		
			in.close();
			setXml(tXml);
			return true;
		} catch (IOException e) {
			System.out.println("Could not check " + sInputPath);
			System.out.println(" because "+ e.getMessage());
		} catch(JDOMException e) {
			System.out.println(sInputPath + " is not well-formed.");
			System.out.println(e.getMessage());
		}
		
		// Try to set input as a simple input file.  If this throws an exception
		// we return false as the file was not able to be read properly.
		Hashtable vInput = new Hashtable();

		try {
			String str;
			BufferedReader in = new BufferedReader( new InputStreamReader(new FileInputStream(sInputPath), "UTF-8") );
			
			while((str = in.readLine()) != null) {
				if (str != null && str != "") {
					String sOld = "", sNew = "";
					// Consecutive tabs count as one separator. Lines with fewer than two tokens
					// are skipped, extra tokens are ignored, and for a repeated key the last line
					// wins.
					StringTokenizer tTokenizer = new StringTokenizer(str, "\t");
					
					if(tTokenizer.hasMoreTokens()) {
						sOld = tTokenizer.nextToken();
						
						if(tTokenizer.hasMoreTokens()) {
							sNew = tTokenizer.nextToken();
							vInput.put(sOld, sNew);
						}
					}
				}
			}
			
			in.close();
			
			// An input with no usable pairs returns false rather than setting an empty map.
			if(vInput.size() <= 0) {
				return false;
			}
			
			setSimple(vInput);
			return true;
		}
		catch(IOException e) {
			return false;
		}
	}
}

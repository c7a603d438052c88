/*
 * Exports the captions and descriptions of catalog folders and XML objects into one
 * WebMessageTables XML file, and stamps caption IDs back into the catalog while it does so.
 * handleStart must run first: it builds the document and its root, which handleFolder and
 * handleObject then fill with one WebMessageTable per node. For each table, the Caption, Desc and
 * LocalizedDesc properties and any caption or dashboard HTML text inside the object XML become
 * WebMessage entries, each with an ID and a new, changed or existing status. Where a message's
 * serialized XML differs from what is stored, the property or object is written back through the
 * plugin connection. handleEnd writes the document to a UTF-8 file named after the node's caption.
 */
package com.garbeno.analytics.web.catalogmanager.tools;

import com.garbeno.analytics.web.catalogmanager.CMException;
import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CatalogmanagerPlugin;
import com.garbeno.analytics.web.catalogmanager.actions.OpenMessageAction;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObject;
import com.garbeno.analytics.web.catalogmanager.catalog.NameValuePair;
import com.garbeno.analytics.web.catalogmanager.catalog.java.NameValuePairImpl;
import com.garbeno.analytics.web.catalogmanager.catalog.soap.SOAPNameValuePair;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;
import org.jdom.xpath.XPath;

public class CaptionExportHandler
    extends CMNodeHandler
{
    /**
     * Output document and its root element; both are replaced by each handleStart call.
     */
    Document           m_tDoc;
    Element            m_tTables;
    Element            m_tCurrentObject;
    /**
     * Static, so the counter is shared by every handler instance and keeps rising for the life of
     * the class; createUniqueId reads and increments it.
     */
    static int         s_nCurrentID                    = 1;
    String             m_sOutputPath                   = "";
    Namespace          m_tNamespace                    = null;
    XPath              m_txpCaption                    = null;
    XPath              m_txpDescription                = null;
    XPath              m_txpCaptions                   = null;
    XPath              m_txpHTMLs                      = null;
    XPath              m_txpText                       = null;
    /**
     * When set, description messages are built but never added to a table, and processProperties
     * skips descriptions entirely.
     */
    boolean            m_bExcludeDesc                  = false;
    /**
     * When set, messages whose status is existing are left out, so the file holds only new and
     * changed text.
     */
    boolean            m_bIncremental                  = false;

    private final String ksCaption                        = "Caption";
    private final String ksDescription                    = "Description";
    private final String ksdescription                    = "description";
    private final String ksDesc                           = "Desc";
    private final String ksLocalizedDesc                  = "LocalizedDesc";
    private final String ksLang                           = "lang";
    private final String ksEnUS                           = "en-us";
    private final String ksWebMessageTables               = "WebMessageTables";
    private final String ksWebMessageTable                = "WebMessageTable";
    private final String ksWebMessage                     = "WebMessage";
    private final String ksSystem                         = "system";
    private final String ksCatalog                        = "catalog";
    private final String ksType                           = "type";
    private final String ksFolder                         = "folder";
    private final String ksObject                         = "object";
    private final String ksPath                           = "path";
    /**
     * Both spellings of the old-ID and caption-ID attributes are read, each tried after the other
     * when the first is absent or empty.
     */
    private final String ksOldID                          = "oldID";
    private final String ksOldId                          = "oldId";
    private final String ksCaptionID                      = "captionID";
    private final String ksCaptionId                      = "captionId";
    private final String ksName                           = "name";
    private final String ksUse                            = "use";
    private final String ksStatus                         = "status";
    private final String ksExisting                       = "existing";
    private final String ksChanged                        = "changed";
    private final String ksKCap                           = "kcap";
    private final String ksNew                            = "new";
    private final String kstext                           = "text";
    private final String ksText                           = "Text";
    /**
     * Use written for a message whose text node has no parent element.
     */
    private final String ksError                          = "COULD NOT DETERMINE USE";
    private final String ksErrorProcessing                = "Error processing xml of ";

    private final String ksErrorWriting                   = "Error writing file ";

    public CaptionExportHandler()
    {
        super();
        try
        {
            // Declared on the root element by handleStart; the message elements themselves are
            // created without a namespace.
            m_tNamespace = Namespace.getNamespace("sawm",
                                                  "com.garbeno.analytics.web/message/v1");
            // Relative path evaluated against a WebMessageTable element, so it finds the caption
            // message that processCaption has just appended there.
            m_txpCaption = XPath.newInstance("WebMessage[@use=\"Caption\"]");
            m_txpCaption.addNamespace("buggy",
                                      "com.garbeno.analytics.web/soap/v2");
            m_txpDescription = XPath
                .newInstance("WebMessage[@use=\"Description\"]");
            m_txpDescription.addNamespace("buggy",
                                          "com.garbeno.analytics.web/soap/v2");
            // Absolute paths evaluated from the parsed object's root; they collect report caption
            // text nodes and dashboard HTML nodes.
            m_txpCaptions = XPath.newInstance("//saw:caption/saw:text");
            m_txpCaptions.addNamespace("saw", "com.garbeno.analytics.web/report/v1");
            m_txpCaptions.addNamespace("buggy",
                                       "com.garbeno.analytics.web/soap/v2");
            m_txpHTMLs = XPath.newInstance("//sawd:htmlView/sawd:HTML");
            m_txpHTMLs.addNamespace("sawd", "com.garbeno.analytics.web/dashboard/v1");
            m_txpHTMLs
                .addNamespace("buggy", "com.garbeno.analytics.web/soap/v2");
            // Relative to a stored WebMessage root; finds its unprefixed Text child, whose content
            // getStatus compares.
            m_txpText = XPath.newInstance("Text");
            m_txpText.addNamespace("buggy",
                                   "com.garbeno.analytics.web/soap/v2");
        }
        catch (JDOMException e)
        {
        }
    }

    public boolean isExcludeDesc()
    {
        return m_bExcludeDesc;
    }

    public void setExcludeDesc(boolean excludeDesc)
    {
        this.m_bExcludeDesc = excludeDesc;
    }

    public void setExportIncremental(boolean incremental)
    {
        m_bIncremental = incremental;
    }

    public boolean isIncremental()
    {
        return m_bIncremental;
    }

    public void setOutputPath(String sPath)
    {
        m_sOutputPath = sPath;
    }

    /**
     * @see com.garbeno.analytics.web.catalogmanager.tools.CMNodeHandler#handleStart()
     */
    public void handleStart()
    {
        // Starts a fresh document on each call, so any tables from an earlier run are dropped
        // rather than merged.
        m_tDoc = new Document();
        m_tTables = new Element(ksWebMessageTables);
        m_tDoc.addContent(m_tTables);
        m_tTables.setAttribute(ksLang, ksEnUS);
        m_tTables.addNamespaceDeclaration(m_tNamespace);
    }

    /**
     * @see com.garbeno.analytics.web.catalogmanager.tools.CMNodeHandler#handleEnd()
     */
    public void handleEnd()
    {
        try
        {
			// Builds a file-name-safe form of the node caption: spaces are removed and each of the
			// characters backslash, slash, question mark, asterisk, bar, angle brackets, double
			// quote and colon becomes an underscore, so "Shared Folders/Sales" becomes
			// "SharedFolders_Sales".
			String sCaption = getNode().getCaption().replaceAll(" ",""); 
			sCaption = sCaption.replaceAll("\\\\","_"); 
			sCaption = sCaption.replaceAll("/","_"); 
			sCaption = sCaption.replaceAll("\\?","_"); 
			sCaption = sCaption.replaceAll("\\*","_"); 
			sCaption = sCaption.replaceAll("\\|","_"); 
			sCaption = sCaption.replaceAll("<","_"); 
			sCaption = sCaption.replaceAll(">","_"); 
			sCaption = sCaption.replaceAll("\"","_"); 
			sCaption = sCaption.replaceAll(":","_"); 
	        StringBuffer tOutput = new StringBuffer();
			tOutput.append(m_sOutputPath);
			// A separator is added only when the output path does not already end in one.
			if (tOutput.charAt(tOutput.length()-1)!=java.io.File.separatorChar) tOutput.append(java.io.File.separatorChar);
			tOutput.append(sCaption);
			// The suffix is appended directly, giving for example SharedFolders_Salescaptions.xml
			// inside the output directory.
			tOutput.append("captions.xml");
			OutputStreamWriter writer = 
	            new OutputStreamWriter (new FileOutputStream (tOutput.toString()), "UTF-8"); 
			BufferedWriter out = new BufferedWriter(writer);
            // The whole document, including every table added since handleStart, is serialized in
            // one write.
            out.write(new XMLOutputter().outputString(m_tDoc));
            out.close();
        }
        catch (IOException e)
        {
            // The dialog names the output directory rather than the full file name.
            OpenMessageAction.syncDisplay(1, getShell(),
                                          ksErrorWriting + m_sOutputPath,
                                          e.getLocalizedMessage());
        }
        catch (PatternSyntaxException e)
        {
            OpenMessageAction.syncDisplay(1, getShell(),
                                          ksErrorWriting + m_sOutputPath,
                                          e.getLocalizedMessage());
        }
    }

    /**
     * @see com.garbeno.analytics.web.catalogmanager.tools.CMNodeHandler#handleFolder()
     */
    public void handleFolder()
    {
        // Folder tables get only property-based messages; folder content is not parsed.
        Element tTable = new Element(ksWebMessageTable);
        tTable.setAttribute(ksSystem, ksCatalog);
        tTable.setAttribute(ksType, ksFolder);
        tTable.setAttribute(ksPath, getNode().getCatalogPath());
        try
        {
            // A property failure is only printed, and the table is still added with whatever
            // messages were appended before the failure.
            processProperties(tTable);
        }
        catch (CMException e)
        {
            e.printStackTrace();
        }
        m_tTables.addContent(tTable);
    }

    /**
     * @see com.garbeno.analytics.web.catalogmanager.tools.CMNodeHandler#handleFolderEnd()
     */
    public void handleFolderEnd()
    {
    }

    /**
     * @see com.garbeno.analytics.web.catalogmanager.tools.CMNodeHandler#handleObject()
     */
    public void handleObject()
    {
        // Objects without XML content produce no table at all.
        if (!(getNode().isXML())) return;

        Element tTable = new Element(ksWebMessageTable);
        tTable.setAttribute(ksSystem, ksCatalog);
        tTable.setAttribute(ksType, ksObject);
        tTable.setAttribute(ksPath, getNode().getCatalogPath());
        try
        {
            // Properties are processed before the object XML, so the caption and description XPath
            // lookups see only the messages from properties.
            processProperties(tTable);
        }
        catch (CMException e)
        {
            e.printStackTrace();
        }
        processXml(tTable);
        m_tTables.addContent(tTable);
    }

    /**
     * Finds the Caption, Desc and LocalizedDesc properties by case-insensitive name, then turns
     * them into messages on the table. Returns true when either the caption or the description was
     * written back; returns false at once when the node has no property array.
     */
    private boolean processProperties(Element tTable) throws CMException
    {
        NameValuePair aProps[] = getNode().getProperties();
        if (aProps == null) return false;

        int nCapMsg = -1;
        int nDesc = -1;
        int nDescMsg = -1;
        // If a name appears more than once, the last matching index wins.
        for (int i = 0; i < aProps.length; i++)
        {
            String sName = aProps[i].getName();
            if (sName.equalsIgnoreCase(ksCaption))
                nCapMsg = i;
            else if (sName.equalsIgnoreCase(ksDesc))
                nDesc = i;
            else if (sName.equalsIgnoreCase(ksLocalizedDesc)) nDescMsg = i;
        }
        String sCapMsg = "";
        if (nCapMsg >= 0) sCapMsg = aProps[nCapMsg].getValue();
        // The caption is always processed; with no Caption property the stored XML is empty, so
        // getStatus reports new and assigns a fresh ID.
        boolean bChange = processCaption(tTable, sCapMsg);
        // A description needs the Desc property; LocalizedDesc supplies its stored message XML, or
        // an empty string when that property is missing.
        if (nDesc >= 0 && !m_bExcludeDesc)
        {
            String sDescMsg = "";
            if (nDescMsg >= 0) sDescMsg = aProps[nDescMsg].getValue();
            boolean bDescChanged = processDescription(tTable,
                                                      aProps[nDesc].getValue(),
                                                      sDescMsg);
            bChange = bChange || bDescChanged;
        }
        return bChange;
    }

    private boolean processCaption(Element tTable, String sCaptionMsg)
        throws CMException
    {
        // Compares the node caption with the stored Caption message to pick a status and ID,
        // appends the message, and writes the serialized message back as the Caption property when
        // it differs from what was stored.
        String sCap = getNode().getCaption();
        sCap = fix(sCap);
        String sStatus = ksNew;
        String sID = "";
        String sCaptionXml = sCaptionMsg;
        CaptionRec rec = getStatus(sCaptionXml, sCap, sID);
        sStatus = rec.getStatus();
        sID = rec.getId();
        // In incremental mode an existing caption is not appended, so the lookup below finds
        // nothing and no write-back happens.
        appendMessage(tTable, ksCaption, sCap, false, sStatus, sID);

        Element tMessage = null;
        if (m_txpCaption != null)
        {
            try
            {
                // If compiling the path failed in the constructor, this lookup is skipped and the
                // method returns false.
                tMessage = (Element)m_txpCaption
                    .selectSingleNode((Object)tTable);
            }
            catch (JDOMException e)
            {
                System.err.println(e.getMessage());
            }
        }
        if (tMessage != null)
        {
            String sXml = new XMLOutputter().outputString(tMessage);
            // Plain string comparison of the serialized message with the stored property value, so
            // any difference in attribute order or formatting also counts as a change.
            if (!sXml.equals(sCaptionXml))
            {
                // Updates the Caption property on the server for this node's catalog path.
                CatalogmanagerPlugin.getConnection()
                    .setItemProperties(
                                       new String[]
                                       { getNode().getCatalogPath() },
                                       new String[]
                                       { new String(ksCaption) },
                                       new String[]
                                       { sXml }, false);
                // Mirrors the new value into the node's local item info so later reads match the
                // server.
                updateItemProperty(getNode(), ksCaption, sXml);
                return true;
            }
        }
        return false;
    }

    private boolean processDescription(Element tTable, String sDesc,
                                       String sDescMsg) throws CMException
    {
        // An empty description creates no message, sets no attribute and returns false.
        sDesc = fix(sDesc);
        if (sDesc.equals("")) return false;
        String sStatus = ksNew;
        String sID = "";
        CaptionRec rec = getStatus(sDescMsg, sDesc, sID);
        sStatus = rec.getStatus();
        sID = rec.getId();
        appendMessage(tTable, ksDescription, sDesc, false, sStatus, sID);
        // The description is also copied onto the table as an attribute, even in incremental mode
        // where the message itself may be left out.
        tTable.setAttribute(ksdescription, sDesc);

        Element tMessage = null;
        if (m_txpDescription != null)
        {
            try
            {
                tMessage = (Element)m_txpDescription
                    .selectSingleNode((Object)tTable);
            }
            catch (JDOMException e)
            {
                System.err.println(e.getMessage());
            }
        }
        if (tMessage != null)
        {
            String sXml = new XMLOutputter().outputString(tMessage);
            // A changed description message is stored under LocalizedDesc, not Desc, both remotely
            // and in the local item info.
            if (!sXml.equals(sDescMsg))
            {
                CatalogmanagerPlugin.getConnection().setItemProperties(new String[]
                    { getNode().getCatalogPath() }, new String[]
                    { new String(ksLocalizedDesc) }, new String[]
                    { sXml }, false);
                updateItemProperty(getNode(), ksLocalizedDesc, sXml);
                return true;
            }
        }
        return false;
    }

    private boolean processXml(Element tTable)
    {
        boolean bChanged = false;
        try
        {
            // Parses the object XML, gives every non-blank caption or dashboard HTML text a
            // caption ID, appends a message for each, and when any ID was added or migrated writes
            // the whole modified object back to the catalog. Returns whether such a write-back was
            // needed.
            String sXml = getNode().getObjectXmlAsString();
            if (sXml == null || sXml.equals("")) return bChanged;

            StringReader tStream = new StringReader(sXml);
            SAXBuilder tSAX = new SAXBuilder();
            // do not resolve external entities
            tSAX.setFeature("http://xml.org/sax/features/external-general-entities", false);
            tSAX.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document tDoc = tSAX.build(tStream);

            List tCaptions = null;
            List tHTMLs = null;
            if (m_txpCaptions != null)
            {
                try
                {
                    tCaptions = m_txpCaptions.selectNodes(tDoc
                        .getRootElement());
                }
                catch (JDOMException e)
                {
                    System.err.println(e.getMessage());
                }
            }
            if (m_txpHTMLs != null)
            {
                try
                {
                    tHTMLs = m_txpHTMLs.selectNodes(tDoc.getRootElement());
                    // HTML nodes are added after the caption nodes, so messages follow that order
                    // within the table.
                    tCaptions.addAll(tHTMLs);
                }
                catch (JDOMException e)
                {
                    System.err.println(e.getMessage());
                }
            }

            Iterator x = tCaptions.iterator();
            while (x.hasNext())
            {
                Element tCap = (Element)x.next();
                String sText = tCap.getText();
                // Blank or whitespace-only text produces no message and no ID.
                if (sText == null || sText.trim().equals("")) continue;
                String sUse = ksError;
                String sID = "";
                String sOldID = "";
                String sStatus = ksNew;
                Element tParent = null;
                // Report captions keep their IDs on the caption element that wraps the text node,
                // with the use taken from the element above that; HTML nodes carry the ID on
                // themselves, and their parent's name is the use.
                if (tCap.getName().equals(kstext))
                {
                    tParent = (Element)tCap.getParentElement()
                        .getParentElement();
                    sID = tCap.getParentElement().getAttributeValue(
                                                                    ksCaptionID);
                    if (sID == null || sID.equals("")) sID = tCap
                        .getParentElement().getAttributeValue(ksCaptionId);
                    sOldID = tCap.getParentElement().getAttributeValue(
                                                                       ksOldID);
                    if (sOldID == null || sOldID.equals("")) sOldID = tCap
                        .getParentElement().getAttributeValue(ksOldId);
                }
                else
                {
                    tParent = (Element)tCap.getParentElement();
                    sID = tCap.getAttributeValue(ksCaptionID);
                    if (sID == null || sID.equals("")) sID = tCap
                        .getAttributeValue(ksCaptionId);
                    sOldID = tCap.getAttributeValue(ksOldID);
                    if (sOldID == null || sOldID.equals("")) sOldID = tCap
                        .getAttributeValue(ksOldId);
                }
                if (tParent != null) sUse = tParent.getName();
                // Status follows the attributes: a caption ID present, even an empty one, means
                // existing; otherwise an old ID is promoted to caption ID and marked changed;
                // otherwise a new ID is generated. For example, oldID="kcap3_7" with no caption ID
                // yields captionID="kcap3_7", status changed and a write-back.
                if (sID != null)
                    sStatus = ksExisting;
                else if (sOldID != null)
                {
                    sID = sOldID;
                    sStatus = ksChanged;
                    if (tCap.getName().equals(kstext))
                    {
                        // Moves the ID onto the caption element and clears the old-ID attributes
                        // and any stray caption-ID attributes on the text node, so the ID is held
                        // in one place only.
                        tCap.getParentElement()
                            .setAttribute(ksCaptionID, sID);
                        tCap.getParentElement().removeAttribute(ksOldID);
                        tCap.getParentElement().removeAttribute(ksOldId);
                        tCap.removeAttribute(ksCaptionID);
                        tCap.removeAttribute(ksCaptionId);
                    }
                    else
                    {
                        tCap.setAttribute(ksCaptionID, sID);
                        tCap.removeAttribute(ksOldID);
                        tCap.removeAttribute(ksOldId);
                        tCap.getParentElement().removeAttribute(ksCaptionID);
                        tCap.getParentElement().removeAttribute(
                                                               ksCaptionId);
                    }
                    bChanged = true;
                }
                else
                {
                    // IDs generated here are written into the object XML, which is why bChanged
                    // forces a write-back below.
                    sID = getID(true);
                    if (tCap.getName().equals(kstext))
                    {
                        tCap.getParentElement()
                            .setAttribute(ksCaptionID, sID);
                        tCap.removeAttribute(ksCaptionID);
                        tCap.removeAttribute(ksCaptionId);
                    }
                    else
                    {
                        tCap.setAttribute(ksCaptionID, sID);
                        tCap.getParentElement().removeAttribute(
                                                               ksCaptionID);
                        tCap.getParentElement().removeAttribute(
                                                               ksCaptionId);
                    }
                    bChanged = true;
                }
                // fix returns its argument unchanged, so the message carries the raw text.
                sText = fix(sText);
                appendMessage(tTable, sUse, sText, true, sStatus, sID);
            }
            if (bChanged)
            {
                // Serializes the modified document into a new catalog object that keeps the node's
                // item info, then writes it back to the same catalog path.
                CatalogObject tCO = CatalogmanagerPlugin.getCOFactory()
                    .createCatalogObject();
                XMLOutputter xmlOutput = new XMLOutputter();
                tCO.setCatalogObject(xmlOutput.outputString(tDoc));
                tCO.setItemInfo(getNode().getItemInfo());
                CatalogmanagerPlugin.getConnection().writeObject(tCO,
                                                                 getNode()
                                                                     .getCatalogPath(),
                                                                 false, true);
            }
        }
        catch (JDOMException e)
        {
            // Parse, I/O and catalog errors each show a dialog naming the object's catalog path;
            // messages already appended to the table remain.
            OpenMessageAction.syncDisplay(1, getShell(),
                                          ksErrorProcessing
                                              + getNode().getCatalogPath(),
                                          e.getLocalizedMessage());
        }
        catch (IOException e)
        {
            OpenMessageAction.syncDisplay(1, getShell(),
                                          ksErrorProcessing
                                              + getNode().getCatalogPath(),
                                          e.getLocalizedMessage());
        }
        catch (CMException e)
        {
            OpenMessageAction.syncDisplay(1, getShell(),
                                          ksErrorProcessing
                                              + getNode().getCatalogPath(),
                                          e.getLocalizedMessage());
        }
        return bChanged;
    }

    void appendMessage(Element tElement, String sUse, String sCaption,
                       boolean bXml, String sStatus, String sIdentifier)
    {
        // Builds one WebMessage with name, use, optional status and a Text child. An empty
        // identifier is replaced by a freshly generated ID, which uses up a counter value even
        // when the message is later skipped.
        m_tCurrentObject = tElement;
        Element tMessage = new Element(ksWebMessage);
        String sID = sIdentifier;
        if (sID.equals("")) sID = getID(bXml);
        tMessage.setAttribute(ksName, sID);
        tMessage.setAttribute(ksUse, sUse);
        if (!sStatus.equals("")) tMessage.setAttribute(ksStatus, sStatus);
        Element tTextNode = new Element(ksText);
        tTextNode.setText(sCaption);
        tMessage.addContent(tTextNode);
        // The message is complete before these checks, but it is attached to the table only when
        // neither the description exclusion nor the incremental rule applies.
        if (isExcludeDesc() && sUse.equals(ksDescription)) return;
        if (isIncremental() && sStatus.equals(ksExisting)) return;
        tElement.addContent(tMessage);
    }

    private CaptionRec getStatus(String sXml, String sCurrent, String sID)
    {
        // Derives status and ID for current text from stored message XML. With empty or null XML
        // the status is new and a fresh ID is generated; when parsing fails or the root is not a
        // WebMessage with a Text child, the status stays new and the passed ID is returned
        // unchanged.
        String sStatus = ksNew;
        if (sXml != null && !sXml.equals(""))
        {
            try
            {
                StringReader tStream = new StringReader(sXml);
                SAXBuilder tSAX = new SAXBuilder();
                // do not resolve external entities
                tSAX.setFeature("http://xml.org/sax/features/external-general-entities", false);
                tSAX.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                Document tDoc = tSAX.build(tStream);
                Element tMessage = tDoc.getRootElement();
                if (tMessage != null
                    && tMessage.getName().equals(ksWebMessage))
                {
                    Element tTextNode = null;
                    if (m_txpText != null)
                    {
                        try
                        {
                            tTextNode = (Element)m_txpText
                                .selectSingleNode(tMessage);
                        }
                        catch (JDOMException e)
                        {
                            System.err.println(e.getMessage());
                        }
                    }
                    if (tTextNode != null)
                    {
                        String sOld = tTextNode.getText();
                        // Same stored text means existing, any other text means changed; for
                        // example stored "Sales" against current "Revenue" gives changed with the
                        // stored name kept as the ID.
                        if (sOld.equals(sCurrent))
                            sStatus = ksExisting;
                        else
                            sStatus = ksChanged;
                        // Whether or not an old ID is present, the name attribute supplies the ID;
                        // only when there is no old ID and the name is empty is a new ID generated
                        // here.
                        sID = tMessage.getAttributeValue(ksOldID);
                        if (sID == null || sID.equals(""))
                            sID = tMessage.getAttributeValue(ksOldId);
                        if (sID == null || sID.equals(""))
                        {
                            sID = tMessage.getAttributeValue(ksName);
                            if (sID == null || sID.equals(""))
                                sID = getID(false);
                        }
                        else
                        {
                            sID = tMessage.getAttributeValue(ksName);
                        }
                    }
                }
            }
            catch (IOException e)
            {
                // Parse failures are printed only, and the caller continues with a new status.
                System.err.println(e);
            }
            catch (JDOMException e)
            {
                System.err.println(e);
            }
        }
        else
        {
            // Empty stored XML always yields a freshly generated ID here, so appendMessage never
            // has to create one for it.
            sID = getID(false);
        }
        CaptionRec rec = new CaptionRec(sID, sStatus);
        return rec;
    }

    private String getID(boolean bXml)
    {
        // Both branches append the same kind of unique ID, so every generated ID has the form kcap
        // followed by createUniqueId's output.
        StringBuffer tBuf = new StringBuffer();
        tBuf.append(ksKCap);
        if (bXml)
            tBuf.append(createUniqueId());
        else
            tBuf.append(createUniqueId());
        return tBuf.toString();
    }

    private static void updateItemProperty(CMNode node, String sName,
                                           String sValue)
    {
        // Sets the value on the first property whose name matches exactly, case-sensitively, and
        // appends a new property only when none matches.
        NameValuePair[] props = node.getItemInfo().getItemProperties();
        boolean found = false;
        for (int i = 0; i < props.length; i++)
        {
            if (props[i].getName().equals(sName))
            {
                props[i].setValue(sValue);
                found = true;
                break;
            }
        }
        if (!found) addItemProperty(node, sName, sValue);
    }

    private static void addItemProperty(CMNode node, String sName,
                                        String sValue)
    {
        // Builds an array one slot longer, copies the existing properties into it, fills the last
        // slot and installs it as the node's property array.
        if (node == null) return;
        NameValuePair[] props = node.getItemInfo().getItemProperties();

        // expand the array
        NameValuePair[] newProps = new NameValuePair[props.length + 1];
        System.arraycopy(props, 0, newProps, 0, props.length);

        // add new property
        if (CatalogmanagerPlugin.getConnection().isOnline())
        {
            // The property type follows the connection mode: a SOAP-backed pair when online, a
            // plain in-memory pair when offline.
            newProps[props.length] = new SOAPNameValuePair(
                                                           new com.garbeno.analytics.web.soap.NameValuePair(
                                                                                                           sName,
                                                                                                           sValue));
        }
        else
        {
            newProps[props.length] = new NameValuePairImpl(sName, sValue);
        }
        node.getItemInfo().setItemProperties(newProps);
    }

    private String createUniqueId()
    {
        StringBuffer tBuf = new StringBuffer();
        // Milliseconds divided by 100000 give a coarse time bucket of 100 seconds, cut to int,
        // followed by the shared counter; for example 250000 ms with the counter at 5 gives "2_5",
        // and the counter moves on to 6.
        tBuf.append(String.valueOf((int)(Calendar.getInstance()
            .getTimeInMillis() / 100000)));
        tBuf.append('_');
        tBuf.append(String.valueOf(s_nCurrentID++));
        return tBuf.toString();
    }

    String fix(String sString)
    {
        // Returns the input unchanged, so callers pass a null input straight through.
        return sString;
    }

    /**
     * Holds an ID and status pair; setters turn null into an empty string, so an absent attribute
     * reaches appendMessage as "" and triggers ID generation there.
     */
    private static class CaptionRec
    {
        private String sId     = "";
        private String sStatus = "";

        public CaptionRec(String id, String status)
        {
            super();
            setId(id);
            setStatus(status);
        }

        public void setId(String id)
        {
            if (id == null)
                sId = "";
            else
                sId = id;
        }

        public void setStatus(String status)
        {
            if (status == null)
                sStatus = "";
            else
                sStatus = status;
        }

        public String getId()
        {
            return sId;
        }

        public String getStatus()
        {
            return sStatus;
        }
    }
}

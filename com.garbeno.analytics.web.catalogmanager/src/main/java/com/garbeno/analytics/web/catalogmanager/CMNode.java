/*
 * CMNode is one catalog entry in a browsing tree, held as its path, type, signature, ItemInfo
 * metadata and its object XML, which is fetched only when first asked for. A folder reads its
 * children from the plugin's connection on first use and can return them in pages of 300, with a
 * synthetic "show more" node at the end of a page when more remain. Static tables translate
 * signatures into display names, map plural display names back to signatures, and mark which
 * signatures hold non-XML content. A node can be written out as a fullXML document and rebuilt
 * from that text by the string constructor. The editing methods change the node's ItemInfo in
 * place, so any holder of the same ItemInfo sees the change.
 */
package com.garbeno.analytics.web.catalogmanager;

import com.garbeno.analytics.web.catalogmanager.catalog.ACL;
import com.garbeno.analytics.web.catalogmanager.catalog.Account;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObject;
import com.garbeno.analytics.web.catalogmanager.catalog.GetSubItemsParams;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.NameValuePair;
import com.garbeno.analytics.web.catalogmanager.util.DisplayUtil;
import com.garbeno.analytics.web.catalogmanager.util.SAWUtil;
import com.garbeno.analytics.web.catalogmanager.util.XmlUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

/**
 * Nodes compare equal by catalog path and type together, but are ordered by path alone.
 */
public class CMNode implements Comparable{
    
    /**
     * Signature strings that identify each kind of catalog object; getSig returns one of these, or
     * some other value, for non-folder items.
     */
    public static final String REPORT_SIG = "queryitem1";
    public static final String FILTER_SIG = "filteritem1";
    public static final String PROMPT_SIG = "globalfilteritem1";
    public static final String DASHBOARD_SIG = "dashboarditem1";
    public static final String DASHBOARDPAGE_SIG = "dashboardpageitem1";
    public static final String IBOT_SIG = "coibot1";
    public static final String METADATADOC_SIG = "coxmldocument1";
    public static final String MKTGSGMT_SIG = "comktgsegment1";
    public static final String MKTGSGMTTREE_SIG = "comktgsegmenttree1";
    public static final String MKTGDEFAULTS_SIG = "comktgdefaults1";
    public static final String MKTGEXPORT_SIG = "comktgexpfmt1";
    public static final String MKTGEXPORTCAMPAIGN_SIG = "comktgexpfmtcampaignload1";
    public static final String MKTGEXPORTLIST_SIG = "comktgexpfmtlistexport1";
    public static final String MKTGEXPORTANALYTICS_SIG = "comktgexpfmtanalyticsdataload1";
    public static final String MKTGEXPORTCUSTOMERS_SIG = "comktgexpfmtcustomersync1";
    public static final String MKTGEXPORTMAILSERVER_SIG = "comktgexpfmtemailserver1";
    public static final String MKTGEXPORTSAVEDRESULTSET_SIG = "comktgexpfmtsavedresultset1";
    public static final String KEYVALUEMAP_SIG = "cokeyvaluemap1";
    public static final String PRIVILEGE_SIG = "securityacl!1";
    public static final String DELIVERYPROFILE_SIG = "deliveryprofile1";
    public static final String DEFAULTDEVICE_SIG = "codefaultdevices1";
    public static final String DASHBOARDDELIVERYCONTENT_SIG = "codeliverycontent1";
    public static final String SECURITYVERSION_SIG = "securityversionrecord";
    public static final String ACCOUNTINDEX_SIG = "accountindex!1";
    public static final String ACCOUNTDATA_SIG = "accountdata!1";    
    public static final String SQLNODECACHE_SIG = "cosqlnodecache1";
    public static final String GUIDSTATE_SIG = "coguidstate1";
    /**
     * Mixed-case spellings of three signatures; both spellings are registered in the lookup tables
     * because HashMap and HashSet lookups are case-sensitive.
     */
    public static final String DEFAULTDEVICE_CRAP_SIG = "CODefaultDevices1";
    public static final String ACCOUNTINDEX_CRAP_SIG = "accountIndex!1";    
    public static final String ACCOUNTDATA_CRAP_SIG = "accountData!1";
    public static final String REPLICATION_SIG = "coreplicationdoc1";
    public static final String BRIEFINGBOOK_SIG = "cobriefingbook1";
    public static final String SUBSCRIPTION_SIG = "subs";
    public static final String DASHBOARDDELIVERY_SIG = "codelivery1";
    public static final String DEVICEMETRICS_SIG = "devicemetrics1";
    public static final String DIS_APPLICATION_SIG = "dawapplication1";
    public static final String DIS_USERAPPLICATION_SIG = "dawuserapplication1";
    public static final String DIS_QUERYTIMESTAMPS_SIG = "disconnectedquerytimestamps1";
    public static final String DASHSELECTIONS_SIG = "codashboardselections1";

    /**
     * Child nodes of a folder; null until loaded, and also null after a failed read, so the next
     * getChildren call tries again.
     */
    protected CMNode[] m_aChildren;
    private   CMNode m_tParent;
    private   String m_sPath;
    private   String m_sSig;
    private   String m_tType;
    private   ItemInfo m_tItemInfo;
    /**
     * Object XML text, or null while it has not been fetched; getObjectXml(true) fills it on
     * demand.
     */
    private   Object m_tCatalogObject;    
    /**
     * Number of children returned per page by getNextChildren.
     */
    private   final int m_nBlock = 300;
    /**
     * True only for the synthetic "show more" placeholder, which has no ItemInfo; the guarded
     * getters return null or 0 for it.
     */
    private   boolean m_bShowMoreNode;
    /**
     * Paging cursors: index 0 tracks the next child for the all-items view, index 1 for the
     * folders-only view, so the two views page independently.
     */
    private   int [] m_nAdded = { 0 , 0 };
    private   String m_sWebCat;
    /**
     * Signature to singular display name, and plural display name to signature; both are filled
     * once, when the class loads.
     */
    static public HashMap m_tSigToDisplay = new HashMap();
    static public HashMap m_tDisplayToSig = new HashMap();

    /**
     * Signatures whose content isn't XML; read by isXML.
     */
    private static Set m_tNonXML = new HashSet();
    
    static {
        // Runs once at class load, so the tables are filled before any static lookup or node
        // method can read them.
        initDisplayNames();
        initNonXMLObjs();
    }
    
    /**
     * Both casings of the default-device and account signatures map to the same message, so
     * getDisplayType gives one name for either spelling.
     */
    private static void initDisplayNames() {
        m_tSigToDisplay.put("queryitem1", Messages.Request);
        m_tSigToDisplay.put("filteritem1", Messages.Filter);
        m_tSigToDisplay.put("globalfilteritem1", Messages.DashboardPrompt);
        m_tSigToDisplay.put("dashboarditem1", Messages.DashboardLayout);
        m_tSigToDisplay.put("dashboardpageitem1", Messages.DashboardPage);
        m_tSigToDisplay.put("coibot1", Messages.IBot);
        m_tSigToDisplay.put("coxmldocument1", Messages.MetadataDoc);
        m_tSigToDisplay.put("comktgsegment1", Messages.MarketingSegment);
        m_tSigToDisplay.put("comktgsegmenttree1", Messages.MarketingTree);
        m_tSigToDisplay.put("comktgdefaults1", Messages.MarketingDefault);
        m_tSigToDisplay.put("comktgexpfmt1", Messages.MarketingExportFormat);
        m_tSigToDisplay.put("comktgexpfmtcampaignload1", Messages.MarketingExportFormatCampaign);
        m_tSigToDisplay.put("comktgexpfmtlistexport1", Messages.MarketingExportFormatList);
        m_tSigToDisplay.put("comktgexpfmtanalyticsdataload1", Messages.MarketingExportFormatAnalytic);
        m_tSigToDisplay.put("comktgexpfmtcustomersync1", Messages.MarketingExportFormatCustomer);
        m_tSigToDisplay.put("comktgexpfmtemailserver1", Messages.MarketingExportFormatMailServer);
        m_tSigToDisplay.put("comktgexpfmtsavedresultset1", Messages.MarketingExportFormatSavedResultSet);
        m_tSigToDisplay.put("cokeyvaluemap1", Messages.KeyValueMap);
        m_tSigToDisplay.put("securityacl!1", Messages.Privilege);
        m_tSigToDisplay.put("deliveryprofile1", Messages.DeliveryProfile);
        m_tSigToDisplay.put("codefaultdevices1", Messages.DefaultDevice);
        m_tSigToDisplay.put("codeliverycontent1", Messages.DashboardDeliveryContent);
        m_tSigToDisplay.put("securityversionrecord", Messages.SecurityVersion);
        m_tSigToDisplay.put("accountindex!1", Messages.AccountIndex);
        m_tSigToDisplay.put("accountdata!1", Messages.AccountData);
        m_tSigToDisplay.put("cosqlnodecache1", Messages.SqlNodeCache);
        m_tSigToDisplay.put("coguidstate1", Messages.GUIDState);
        m_tSigToDisplay.put("CODefaultDevices1", Messages.DefaultDevice);
        m_tSigToDisplay.put("accountIndex!1", Messages.AccountIndex);
        m_tSigToDisplay.put("accountData!1", Messages.AccountData);
        m_tSigToDisplay.put("coreplicationdoc1", Messages.Replication);
        m_tSigToDisplay.put("cobriefingbook1", Messages.BriefingBook);
        m_tSigToDisplay.put("subs", Messages.Subscription);
        m_tSigToDisplay.put("codelivery1", Messages.DashboardDelivery);
        m_tSigToDisplay.put("devicemetrics1", Messages.DeviceMetrics);
        m_tSigToDisplay.put("dawapplication1", Messages.DisconnectedApplication);
        m_tSigToDisplay.put("dawuserapplication1", Messages.DisconnectedUserApplication);
        m_tSigToDisplay.put("disconnectedquerytimestamps1", Messages.DisconenctedQueryTimeStamp);
        m_tSigToDisplay.put("codashboardselections1", Messages.DashboardSelection);
                                                      
        // The reverse table also maps the folder and shortcut display names to the type names
        // "Folder" and "Link", not to signatures.
        m_tDisplayToSig.put(Messages.Folders, "Folder");
        m_tDisplayToSig.put(Messages.Shortcuts, "Link");         
        m_tDisplayToSig.put(Messages.Requests, "queryitem1");
        m_tDisplayToSig.put(Messages.Filters, "filteritem1");
        m_tDisplayToSig.put(Messages.DashboardPrompts, "globalfilteritem1");
        m_tDisplayToSig.put(Messages.DashboardLayouts, "dashboarditem1");
        m_tDisplayToSig.put(Messages.DashboardPages, "dashboardpageitem1");
        m_tDisplayToSig.put(Messages.IBots, "coibot1");
        m_tDisplayToSig.put(Messages.MetadataDocs, "coxmldocument1");
        m_tDisplayToSig.put(Messages.MarketingSegments, "comktgsegment1");
        m_tDisplayToSig.put(Messages.MarketingTrees, "comktgsegmenttree1");
        m_tDisplayToSig.put(Messages.MarketingDefaults, "comktgdefaults1");
        m_tDisplayToSig.put(Messages.MarketingExportFormats, "comktgexpfmt1");
        m_tDisplayToSig.put(Messages.MarketingExportFormatCampaigns, "comktgexpfmtcampaignload1");
        m_tDisplayToSig.put(Messages.MarketingExportFormatLists, "comktgexpfmtlistexport1");
        m_tDisplayToSig.put(Messages.MarketingExportFormatAnalytics, "comktgexpfmtanalyticsdataload1");
        m_tDisplayToSig.put(Messages.MarketingExportFormatCustomers, "comktgexpfmtcustomersync1");
        m_tDisplayToSig.put(Messages.MarketingExportFormatMailServers, "comktgexpfmtemailserver1");
        m_tDisplayToSig.put(Messages.MarketingExportFormatSavedResultSets, "comktgexpfmtsavedresultset1");
        m_tDisplayToSig.put(Messages.KeyValueMaps, "cokeyvaluemap1");
        m_tDisplayToSig.put(Messages.Privileges, "securityacl!1");
        m_tDisplayToSig.put(Messages.DeliveryProfiles, "deliveryprofile1");
        m_tDisplayToSig.put(Messages.DefaultDevices, "codefaultdevices1");
        m_tDisplayToSig.put(Messages.DashboardDeliveryContents, "codeliverycontent1");
        m_tDisplayToSig.put(Messages.SecurityVersions, "securityversionrecord");
        m_tDisplayToSig.put(Messages.AccountIndexs, "accountindex!1");
        m_tDisplayToSig.put(Messages.AccountDatas, "accountdata!1");
        m_tDisplayToSig.put(Messages.SqlNodeCaches, "cosqlnodecache1");
        m_tDisplayToSig.put(Messages.GUIDStates, "coguidstate1");
        m_tDisplayToSig.put(Messages.Replications, "coreplicationdoc1");
        m_tDisplayToSig.put(Messages.BriefingBooks, "cobriefingbook1");
        m_tDisplayToSig.put(Messages.Subscriptions, "subs");
        m_tDisplayToSig.put(Messages.DashboardDeliverys, "codelivery1");
        m_tDisplayToSig.put(Messages.DeviceMetrics, "devicemetrics1");
        m_tDisplayToSig.put(Messages.DisconnectedApplications, "dawapplication1");
        m_tDisplayToSig.put(Messages.DisconnectedUserApplications, "dawuserapplication1");
        m_tDisplayToSig.put(Messages.DisconenctedQueryTimeStamps, "disconnectedquerytimestamps1");
        m_tDisplayToSig.put(Messages.DashboardSelections, "codashboardselections1");                             
    }

    /**
       Signatures of catalog objects whose contents are not XML.
    */
    static private void initNonXMLObjs() {
        m_tNonXML.add("cokeyvaluemap1");
        m_tNonXML.add("securityversionrecord");
        m_tNonXML.add("accountindex!1");
        // Each casing is added separately because contains() is an exact, case-sensitive match.
        m_tNonXML.add("accountIndex!1");
        m_tNonXML.add("accountdata!1");
        m_tNonXML.add("accountData!1");
        m_tNonXML.add("securityacl!1");
        m_tNonXML.add("deliveryprofile1");
        m_tNonXML.add("codefaultdevices1");
        m_tNonXML.add("CODefaultDevices1");
        m_tNonXML.add("codeliverycontent1");        
        m_tNonXML.add("cosqlnodecache1");
        m_tNonXML.add("coguidstate1");
    }
    
    /**
     * Builds a node from metadata alone; its object XML stays null until getObjectXml(true)
     * fetches it.
     */
    public CMNode( ItemInfo tInfo, CMNode tParent ) {
        this(tInfo, null, tParent);
    }

    /**
     * Copies path, type and signature out of tInfo once; setItemInfo and setFullXml later replace
     * only the ItemInfo and object, so these fields keep their first values.
     */
    public CMNode( ItemInfo tInfo, Object tObj, CMNode tParent ){
        m_tItemInfo = tInfo;
        m_sPath = tInfo.getPath();
        m_tType = tInfo.getType();
        m_sSig  = tInfo.getSignature();
        if (tObj != null) {
            m_tCatalogObject = tObj;
        }
        m_tParent = tParent;
        standard_init();
    }

    /**
     * Uses both the item metadata and the object text already carried by the CatalogObject, so no
     * fetch is needed later.
     */
    public CMNode(CatalogObject tObj, CMNode tParent ) {
        this(tObj.getItemInfo(), tObj.getObjectXml(), tParent);
    }
    
    /**
     * Rebuilds a node from the fullXML text that getFullXmlAsString produces: the text of its
     * catalogObject element becomes the object XML, and its itemInfo element becomes the metadata.
     * Folders are written without a catalogObject element, so they come back with null object XML.
     */
    public CMNode(String sXml, CMNode tParent) throws IOException, JDOMException {
        StringReader tStream = new StringReader(sXml);
        SAXBuilder tSAX = new SAXBuilder();
        // Do not resolve external entities
        tSAX.setFeature("http://xml.org/sax/features/external-general-entities", false);
        tSAX.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        Document tDoc = tSAX.build(tStream);
        Object sObj  = null;
        // If the element is missing, the object stays null and is fetched later by
        // getObjectXml(true).
        Element tCatObj = XmlUtil.selectSingleNode(tDoc.getRootElement(), "catalogObject");
        if (tCatObj != null) {
            sObj = tCatObj.getText();
        }
        Element tItemInfo = XmlUtil.selectSingleNode(tDoc.getRootElement(), "itemInfo");
        ItemInfo tInfo = ItemInfoSerializer.convertFromXml(tItemInfo);
        m_tItemInfo = tInfo;
        m_sPath = tInfo.getPath();
        m_tType = tInfo.getType();
        m_sSig  = tInfo.getSignature();
        if (sObj == "") sObj = null;
        m_tCatalogObject = sObj;
        m_tParent = tParent;
        standard_init();
    }
    
    /**
     * Folder node with only a path, and no ItemInfo or signature; the getters that read ItemInfo
     * need one to be set first.
     */
    public CMNode( String sPath ) {
        m_sPath = sPath;
        m_tType = "Folder";
        standard_init();
    }
    
    /**
     * Placeholder appended after a page of children; its path is the parent's path plus the
     * localized "show more" caption, and its type is "Object", so isFolder and isLink are false.
     */
    public CMNode(CMNode tParent, boolean bSpecial){
        m_tParent = tParent;
        m_bShowMoreNode = bSpecial;
        m_sPath = SAWUtil.appendItemNameToPath( m_tParent.getCatalogPath(), Messages.ShowMore );
        m_tType = "Object";
        standard_init();
    }
    
    /**
     * Records the current connection's catalog path; when no connection exists, m_sWebCat stays
     * null.
     */
    private void standard_init() {
        if (CatalogmanagerPlugin.getConnection() != null)
            m_sWebCat = CatalogmanagerPlugin.getConnection().getCatalogPath();

    }
    
    public String toString() {
        return SAWUtil.getCaption( m_sPath );
    }

    public ItemInfo getItemInfo() {
        return m_tItemInfo;
    }

    public String getSig() {
        return m_sSig;
    }
    
    public String getTargetPath(){
    	return getItemInfo().getTargetPath();
    }
    
    public void setItemInfo(ItemInfo tInfo) {
        m_tItemInfo = tInfo; 
    }
    
    public void setCatalogObject(String sObj) {
        m_tCatalogObject = sObj;
    }

    /**
     * 0 for the placeholder, because it has no ItemInfo.
     */
    public int getAttributes() {
        if ( !m_bShowMoreNode )
            return getItemInfo().getAttributes();
        return 0;
    }
    
    /**
     * Writes into the existing ItemInfo and needs one to be present; this is not for placeholder
     * nodes.
     */
    public void setAttributes( int nAttrs )  {
        ItemInfo tInfo = getItemInfo();
        tInfo.setAttributes(nAttrs);
        setItemInfo(tInfo);
    }
    
    /**
     * ORs the bits in and writes only on a real change; for example, with attributes 1, turning on
     * 4 stores 5, while turning on 1 again writes nothing.
     */
    public void turnOnAttribute(int nAttr) {
        int nOrigAttrs = this.getItemInfo().getAttributes();
        int nNewAttrs = nOrigAttrs | nAttr;
        if ( nOrigAttrs != nNewAttrs ) {
            this.setAttributes(nNewAttrs);
        }
    }

    /**
     * Clears the given bits with AND-NOT and writes only when the value changes; for example, 5
     * with 4 turned off becomes 1.
     */
    public void turnOffAttribute(int nAttr) {
        int nOrigAttrs = this.getItemInfo().getAttributes();
        int nNewAttrs = nOrigAttrs & ~nAttr;
        if ( nOrigAttrs != nNewAttrs ) {
            this.setAttributes(nNewAttrs);
        }
    }

    public String getAttributeString() {
        return getAttributeString(getAttributes());
    }
    
    /**
     * Bit 1 is read-only, 4 hidden, 8 system and 0x10 do-not-index; other bits, including 2, are
     * ignored. For example, 5 gives the read-only and hidden messages joined by ", ", and 0 gives
     * an empty string.
     */
    public static String getAttributeString(int nAttrs) {
        String sAttrs = "";
        if ( nAttrs == 0 )
            return sAttrs;
        
        if ( ( nAttrs & 1 ) != 0 )
            sAttrs = Messages.ReadOnly;
        if ( ( nAttrs & 4) != 0 ) {
            if ( sAttrs.length() != 0 )
                sAttrs += ", ";
            sAttrs += Messages.Hidden;
        }
        if ( ( nAttrs & 8) != 0 ) {
            if ( sAttrs.length() != 0 )
                sAttrs += ", ";
            sAttrs += Messages.System;
        }
        if ( ( nAttrs & 0x10) != 0 ) {
            if ( sAttrs.length() != 0 )
                sAttrs += ", ";
            sAttrs += Messages.DoNotIndex;
        }
        return sAttrs;
    }
    
    /**
     * Fixed four-letter form in R, H, S, X order, with "-" for each clear bit; for example, 0x11
     * gives "R--X". A value of 0 gives an empty string, not "----".
     */
    public static String getAttributeShortString(int nAttrs) {
        String sAttrs = "";
        if ( nAttrs == 0 )
            return sAttrs;
        
        if ( ( nAttrs & 1 ) != 0 )
            sAttrs = "R";
        else
            sAttrs = "-";
        if ( ( nAttrs & 4) != 0 )
            sAttrs += "H";
        else
            sAttrs += "-";
        if ( ( nAttrs & 8) != 0 ) 
            sAttrs += "S";
        else
            sAttrs += "-";
        if ( ( nAttrs & 0x10) != 0 ) 
            sAttrs += "X";
        else
            sAttrs += "-";
        return sAttrs;
    }    

    /**
     * Reverses getAttributeShortString: "R--X" gives 1|0x10 = 17, while "-" and any other letter
     * add nothing. Null or blank input gives 0.
     */
    public static int attrsFromShortString(String sAttrs) {
        int nAttrs = 0;
        if (sAttrs == null) return nAttrs;
        
        sAttrs = sAttrs.trim();
        int nLen = sAttrs.length();
        if (nLen == 0) return nAttrs;
        
        for (int idx=0; idx < nLen; idx++) {
            char c = sAttrs.charAt(idx);
            // 'R' assigns rather than ORs, so its result depends on reading it before the other
            // letters, as in the order the short string is written.
            if (c == 'R') nAttrs = 1;
            else if (c == 'H') nAttrs |= 4;
            else if (c == 'S') nAttrs |= 8;
            else if (c == 'X') nAttrs |= 0x10;                       
        }
        return nAttrs;
    }
    
    /**
     * Merges name/value edits into the item properties, matching names case-insensitively. An
     * empty value deletes the property, a non-empty value replaces or adds it, and existing
     * entries keep their order, with new ones appended. For example, with [A=1,B=2], tokens
     * [b,C,A] and values ["","3","9"], the result is [A=9,C=3]. vValues needs at least as many
     * entries as vTokens.
     */
    public void setProperties(String [] vTokens, String[] vValues) {
        if (vTokens == null) return;
        ItemInfo tInfo = getItemInfo();
        NameValuePair[] origProps = getItemInfo().getItemProperties();
        int origLength = 0;
        if (origProps != null) {
            origLength = origProps.length;
        }
        int changeLength = vTokens.length;
        // Upper bound on the result size, reached when every token is new; the array is trimmed to
        // finalLength at the end.
        int newLength = origLength + changeLength;
        NameValuePair[] newProps = new NameValuePair[newLength];
        int finalLength = 0;
        for (int i=0; i<origLength; i++) {
            String sToken = origProps[i].getName();
            int n;
            // The first matching token wins; the stored name keeps the original property's
            // spelling, not the token's.
            for (n=0; n < changeLength; n++) {
                if (sToken.equalsIgnoreCase(vTokens[n])) {
                    if (!vValues[n].equals("")) {
                        newProps[finalLength] = CatalogmanagerPlugin.getCOFactory().createNameValuePair(sToken, vValues[n]);
                        finalLength++;
                    }
                    break;
                }
            }
            // No token matched this property, so it is kept unchanged.
            if (n == changeLength) {
                newProps[finalLength] = origProps[i];
                finalLength++;
            }
        }
        // Second pass: appends tokens with a non-empty value that matched no original property. A
        // token repeated with non-empty values is appended once per occurrence.
        for (int n=0; n < changeLength; n++) {
            if (!vValues[n].equals("")) {
                int i;
                for (i=0; i<origLength; i++) {
                    String sToken = origProps[i].getName();
                    if (sToken.equalsIgnoreCase(vTokens[n])) {
                        break;
                    }
                }
                if (i == origLength) {
                    // no match on the tokens
                    newProps[finalLength] = CatalogmanagerPlugin.getCOFactory().createNameValuePair(vTokens[n], vValues[n]);
                    finalLength++;
                }
            }
        }
        // Copies only the filled prefix, so the stored array has no null slots.
        NameValuePair[] finalProps = new NameValuePair[finalLength];
        for (int i=0; i < finalLength; i++) {
            finalProps[i] = newProps[i];
        }
        tInfo.setItemProperties(finalProps);
        setItemInfo(tInfo);
    }
    
    /**
     * These getters return null for the placeholder rather than reading its absent ItemInfo.
     */
    public Calendar getLastModified() {
        if ( !m_bShowMoreNode )
            return getItemInfo().getLastModified();
        return null;
    }
    
    public Calendar getCreated() {
        if ( !m_bShowMoreNode )
            return getItemInfo().getCreated();
        return null;
    }

    public Calendar getLastAccessed() {
        if ( !m_bShowMoreNode )
            return getItemInfo().getAccessed();
        return null;
    }    

    public ACL getACL() {
        if ( !m_bShowMoreNode )
            return getItemInfo().getACL();
        return null;
    }
    
    public Account getOwner() {
        ACL tACL = getACL();
        if ( tACL == null )
            return null;
        
        return tACL.getOwner();
    }
    
    /**
     * Gives the no-owner message when there is no ACL or owner, and the deleted-user message when
     * the owner's name is null or empty.
     */
    public String getOwnerName() {
        Account tOwner = getOwner();
        if ( tOwner == null )
            return Messages.NoOne;
            
        if ( tOwner.getName() == null || tOwner.getName().equals(""))
            return Messages.DeletedUser;
            
        return tOwner.getName();
    }
    
    /**
     * Creates the ACL and owner account when they are missing, using account type 0, then sets the
     * name; the ItemInfo is changed in place.
     */
    public void setOwner(String sOwner) {
        ItemInfo tInfo = getItemInfo();
        ACL tACL = tInfo.getACL();
        if ( tACL == null ) {
            tACL = CatalogmanagerPlugin.getCOFactory().createACL();
        }
        Account tAcct = tACL.getOwner();
        if (tAcct == null) {
            tAcct = CatalogmanagerPlugin.getCOFactory().createAccount();
            tAcct.setAccountType(0);
        }
        tAcct.setName(sOwner);
        tACL.setOwner(tAcct);
        tInfo.setACL(tACL);
        setItemInfo(tInfo);
    }

    public NameValuePair[] getProperties() {
        if ( !m_bShowMoreNode )
            return getItemInfo().getItemProperties();
        return null;
    }
    
    /**
     * Exact, case-sensitive name match that returns the first hit, unlike the case-insensitive
     * matching in setProperties.
     */
    public String getItemPropertyValue(String sProp) {
        NameValuePair [] tProps = getProperties();
        if (tProps == null)
            return null;
        for( int i=0; i < tProps.length; i++) {
            if (tProps[i].getName().equals(sProp)) {
                return tProps[i].getValue();
            }
        }
        return null;
    }
    
    /**
     * Permission bit masks used by getACLForMe; nFull is every bit of the low 16.
     */
    private int nFull = 65535;
    private int nChangeDelete = 15;
    private int nDelete = 8;
    private int nReadExec = 3;
    private int nRead = 1;
    private int nTraverse = 2;
    
    /**
     * Sums up the current user's rights on this item in one word. The checks run from strongest to
     * weakest: all 16 bits means full, bit 8 means change/delete, bit 1 read, bit 2 traverse, and
     * anything else no access. For example, 3 gives read and 2 gives traverse.
     */
    public String getACLForMe() {
        if ( m_bShowMoreNode )
            return null;
        Account tAcct = CatalogmanagerPlugin.getCOFactory().createAccount();
        tAcct.setAccountType(0);
        tAcct.setName(CatalogmanagerPlugin.getConnection().getUser());
        try {
            // The ACL comes from this node's ItemInfo and is judged for an account built from the
            // connection's user name, with type 0.
            int nPerm = CatalogmanagerPlugin.getConnection().getPermissions(getACL(), tAcct );
                if ( ( nPerm & nFull ) == nFull )
                    return Messages.Full;
                if ( ( nPerm & nDelete  ) != 0 )
                    return Messages.ChangeDelete;
                if ( ( nPerm & nRead ) != 0 )
                    return Messages.Read;
                if ( ( nPerm & nTraverse ) != 0 )
                    return Messages.Traverse;
                return Messages.NoAccess;                    
        } catch( CMException e) {}
        return Messages.Error;
    }
    
    public String getItemInfoAsString() {
        return getItemInfo().toString();
    }    
    
    public String getObjectXmlAsString() throws CMException {
        return (String) getObjectXml(true);
    }

    /**
     * Output is a fullXML element with a catalogObject child (left out for folders) followed by
     * the serialized ItemInfo, which is the form the string constructor reads back. Fetching the
     * object text may call the connection; any failure is wrapped in a CMException carrying the
     * localized message.
     */
    public String getFullXmlAsString() throws CMException {
        Element tFull = new Element("fullXML");
        if (!this.isFolder()) {
        
            try {
                Element tObj = new Element("catalogObject");
                tObj.setText((String) this.getObjectXml(true));
                tFull.addContent(tObj);
            } catch (Exception e) {
                throw new CMException(e.getLocalizedMessage());
            }
        }
        
        tFull.addContent(ItemInfoSerializer.convertToXml(this.getItemInfo()));
        XMLOutputter tOut = new XMLOutputter();
        return tOut.outputString(tFull);
    }

    /**
     * Same as getFullXmlAsString, but with the item path cleared.
     */
    public String getLocationFreeXmlAsString() throws CMException {
        // The folder rule and error wrapping are the same as in getFullXmlAsString.
        Element tFull = new Element("fullXML");
        if (!this.isFolder()) {
        
            try {
                Element tObj = new Element("catalogObject");
                tObj.setText((String) this.getObjectXml(true));
                tFull.addContent(tObj);
            } catch (Exception e) {
                throw new CMException(e.getLocalizedMessage());
            }
        }
        
        // The shared ItemInfo is blanked only while it is serialized, then given back its path, so
        // the node keeps its location.
        ItemInfo tInfo = this.getItemInfo();
        String sOrigPath = tInfo.getPath();
        tInfo.setPath("");
        Element tInfoXml = ItemInfoSerializer.convertToXml(tInfo);
        tInfo.setPath(sOrigPath);
        tFull.addContent(tInfoXml);
        XMLOutputter tOut = new XMLOutputter();
        return tOut.outputString(tFull);
    }
    
    
    /**
     * Fetches lazily: the connection is read only when no object is cached and bRetrieve is true.
     * A successful read replaces both the object text and the ItemInfo; a null read leaves the
     * object null, prints the path to standard error, and returns null.
     */
    public Object getObjectXml( boolean bRetrieve ) throws CMException {
        if ((m_tCatalogObject == null) && bRetrieve) {
            CatalogObject tObj = 
                CatalogmanagerPlugin.getConnection().readObject(getCatalogPath());
            if (tObj != null) {
                setFullXml(tObj);
            }
            else System.err.println("is object supposed to be null for: " + getCatalogPath());
        }
        return m_tCatalogObject;
    }
    
    /**
     * The new object gets this node's ItemInfo, and gets object text only when some is cached or
     * was just fetched.
     */
    public CatalogObject getAsCatalogObject(boolean bRetrieveXml) throws CMException {
        CatalogObject tNewObj = CatalogmanagerPlugin.getCOFactory().createCatalogObject();
        Object sXml = this.getObjectXml(bRetrieveXml);
        if (sXml != null) tNewObj.setCatalogObject((String) sXml);
        tNewObj.setItemInfo(this.getItemInfo());
        return tNewObj;
    }

    /**
     * Replaces the object text and metadata, but not the path, type or signature fields set at
     * construction.
     */
    public void setFullXml(CatalogObject tObj) {
        m_tCatalogObject = tObj.getObjectXml();
        m_tItemInfo = tObj.getItemInfo();
    }
    
    /**
     * Needs path and type both non-null on both sides; otherwise the nodes are not equal, even to
     * themselves.
     */
    public boolean equals(Object tRight) {
        if (tRight instanceof CMNode) {
            if ((this.getCatalogPath() != null) &&
                (((CMNode) tRight).getCatalogPath() != null) &&
                (this.getCatalogType() != null) &&
                (((CMNode)tRight).getCatalogType() != null)) {
                if (this.getCatalogPath().equals(((CMNode) tRight).getCatalogPath()) &&
                    this.getCatalogType().equals(((CMNode) tRight).getCatalogType())) return true;
            }
        }
        return false;
    }

    public String getCatalogPath() {
        return m_sPath;
    }
    
    public String getCatalogType() {
        return m_tType;
    }
    
    public String getCaption() {
        return SAWUtil.getCaption(m_sPath);
    }
    
    public String getItemName() {
        return SAWUtil.getItemName(m_sPath);
    }
    
    /**
     * Needs m_tType set; every constructor shown sets it, either from ItemInfo or to "Folder" or
     * "Object".
     */
    public boolean isFolder() {
        return m_tType.equals("Folder");
    }
    
    public boolean isLink() {
        return m_tType.equals("Link");
    }

    
    /**
     * True after any successful child load, even one that returned no children.
     */
    public boolean isLoaded() {
        return m_aChildren != null;
    }

    /**
     * Returns the next page, of up to m_nBlock children, from the cursor for this view, and needs
     * m_aChildren loaded first. With 700 plain children, successive calls return indexes 0-299
     * plus a show-more node, then 300-599 plus one, then 600-699 with none. When a page is empty,
     * the result is null.
     */
    public Object[] getNextChildren(boolean bOnlyFolders) {
        Vector tChildren = new Vector();
        int idx = bOnlyFolders ? 1 : 0;
        int nAdded = 0;  // total added this time
        int i;
        // In folders-only mode, non-folder children are skipped and do not count toward the page
        // size.
        for (i=m_nAdded[idx]; i < m_aChildren.length; i++) {
            if ((!bOnlyFolders) || m_aChildren[i].getCatalogType().equals("Folder")) {
                tChildren.add(m_aChildren[i]);
                nAdded++;
                if (nAdded == m_nBlock) break;
            }
        }
        // After a break, i points at the last added child, so the cursor moves one past it. If the
        // loop ran to the end, i already equals the length.
        m_nAdded[idx] = (i < m_aChildren.length) ? i + 1 : i;
        // Look ahead to see if there are more items; if so, add a "show more" node.
        i++;
        // Stops at the first further match; a show-more node is added only when at least one more
        // matching child exists.
        for (; i<m_aChildren.length; i++) {
            if ((!bOnlyFolders) || m_aChildren[i].getCatalogType().equals("Folder")) {
                tChildren.add(new CMNode(this, true));
                break;
            }
        }
        if (tChildren.size() == 0) return null;
        return tChildren.toArray();
    }

    /**
     * Loads the children on first use and always resets this view's cursor, so each call starts
     * over from the first child. With bShowMore, the first page comes from getNextChildren;
     * otherwise the whole array is returned and the cursor is set to the end. Non-folders return
     * null.
     */
    public Object[] getChildren(boolean bOnlyFolders, boolean bShowMore) {
        if (!isFolder()) return null;

        if (m_aChildren == null) {
            // Permission value and mask 0 ask the server for sub-items without a permission
            // filter.
            setChildren(getSubItems(getCatalogPath(), 0, 0));

        }
        
        int idx = bOnlyFolders ? 1 : 0;
        m_nAdded[idx] = 0;
        if (m_aChildren == null) {
            // The sub items could not be read
            return null;
        }
        if (bShowMore) {
            return getNextChildren(bOnlyFolders);
        }
        else {
            // Puts the cursor at the end, so a later getNextChildren call for this view returns
            // null.
            m_nAdded[idx] = m_aChildren.length;
            return m_aChildren;
        }
    }

    /**
     * An unloaded folder reports false, because this never triggers a load.
     */
    public boolean hasChildren() {
        if (isFolder() && ( m_aChildren != null )  ) {
            return m_aChildren.length > 0;
        }
        return false;
    }
    
    /**
     * Each child is built from metadata only, with this node as parent; passing null clears the
     * children, so the next getChildren reloads them.
     */
    public void setChildren( ItemInfo[] aNewChildren ) {
        if ( aNewChildren == null ) {
            m_aChildren = null;
            return;
        }
        m_aChildren = new CMNode[ aNewChildren.length ];
        for(int i=0; i < aNewChildren.length; i++) {
            CMNode tNode = new CMNode( aNewChildren[i], this );
            m_aChildren[i] = tNode;
        }
    }
    
    /**
     * Shows a wait cursor while it reads every sub-item ("*"), asking for ACLs and applying no
     * attribute filter. On a CMException it shows an error dialog on the active workbench shell
     * and returns null; the cursor is restored in both cases.
     */
    private ItemInfo[] getSubItems( String sPath, int nPerm, int nPermMask ) {
        DisplayUtil.showWaitCursor(null);
        ItemInfo[] aInfos = null;
        try {
            GetSubItemsParams tParams = CatalogmanagerPlugin.getCOFactory().createGetSubItemsParams();
            tParams.setIncludeACL( true );
            tParams.setWithPermission( nPerm );
            tParams.setWithPermissionMask( nPermMask );
            tParams.setWithAttributes( 0 );
            tParams.setWithAttributesMask( 0 );
            tParams.setFilter(CatalogmanagerPlugin.getCOFactory().createGetSubItemsFilter());
            aInfos =  CatalogmanagerPlugin.getConnection().getSubItems( sPath, "*", false, tParams );
            
        } catch (CMException ex) {
            CatalogManager.openError(
                PlatformUI.getWorkbench()
                .getActiveWorkbenchWindow().getShell(),
            Messages.Error,
            ex.getLocalizedMessage());
        }
        DisplayUtil.showNormalCursor(null);
        return aInfos;
    }

    public CMNode getParent() {
        return m_tParent;
    }
    
    /**
     * Rebuilds the path from the new parent's path plus this item's own name, so the node's
     * location follows the move; children already loaded keep their old paths.
     */
    public void setParent( CMNode tParent ) {
        m_tParent = tParent;
        m_sPath = SAWUtil.appendItemNameToPath( tParent.getCatalogPath(), SAWUtil.getItemName(m_sPath) );
    }
    
    /**
     * Walks up the parent chain and compares with equals, that is by path and type, not by
     * identity.
     */
    public boolean isDescendantOf( CMNode tNode ) {
        if ( m_tParent != null ) {
            return m_tParent.equals(tNode) || m_tParent.isDescendantOf(tNode);
        }
        return false;
    }
    
    public CMViewController getViewController() {
        return CMViewController.getInstance();
    }
    
    public Image getImage( boolean bTree ) {
        return CMViewController.getInstance().getImage( this, bTree );
    }

    public String getDisplayType() {
        return getDisplayType(this.getSig(), this.getCatalogType().toString());
    }
    
    /**
     * Looks up the signature's display name, falls back to the raw signature, and uses the type
     * only when the signature is null or empty. For example, "queryitem1" gives the request name,
     * an unknown "abc1" gives "abc1", and a folder with a null signature gives "Folder".
     */
    public static String getDisplayType(String sSig, String sType) {
        Object sDisplay = m_tSigToDisplay.get(sSig);
        if (sDisplay == null) sDisplay = sSig;
        if ((sDisplay == null) || (sDisplay.equals("")))
            sDisplay = sType;
        return (String) sDisplay;
    }

    public boolean isShowMore() {
        return m_bShowMoreNode;
    }
    
    public boolean isXML() {
        if (isLink() || isFolder()) return false;
        else return isXML(this.getSig());
    }
    
    /**
     * An empty or null signature counts as non-XML; any signature not in m_tNonXML, including
     * unknown ones, counts as XML.
     */
    public static boolean isXML(String sSig) {
        if ((sSig == null) || (sSig.equals(""))) return false;
        return !m_tNonXML.contains(sSig);
    }

    public String getWebCat() {
        return m_sWebCat;
    }

    /**
     * Removes every property whose name matches exactly (case-sensitive), and writes back only
     * when at least one was removed.
     */
    public void deleteItemProperty(String sProp) {
        NameValuePair[] props = this.getItemInfo().getItemProperties();
        if ((props != null) && (props.length > 0)) {
            ArrayList newPropList = new ArrayList();
            for (int i = 0; i < props.length; i++) {
                if (!props[i].getName().equals(sProp)) {
                    newPropList.add(props[i]);
                }
            }
            if (newPropList.size() < props.length) {
                NameValuePair[] newProps = new NameValuePair[newPropList.size()];
                for (int i = 0; i < newPropList.size(); i++) {
                    newProps[i] = (NameValuePair) newPropList.get(i);
                }
                this.getItemInfo().setItemProperties(newProps);
            }
        }
    }
    /**
     * Orders by path alone; a non-CMNode argument throws ClassCastException.
     */
    public int compareTo(Object obj) {
        if( !(obj  instanceof CMNode) ) {
            throw new ClassCastException("CMNode expected");
        }
        CMNode node = (CMNode)obj;
        return getCatalogPath().compareTo( node.getCatalogPath() );
    }
}

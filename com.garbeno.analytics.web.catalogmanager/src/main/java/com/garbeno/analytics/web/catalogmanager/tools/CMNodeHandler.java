/*
 * Provides an abstract visitor base for walking a catalog hierarchy: a walker calls the handle
 * hooks, and subclasses override the ones they need. handleStart fills a table that maps node
 * signature strings to integer codes. handleObject reads the current node's signature, looks up
 * its code and dispatches to one of thirty typed hooks, each a no-op here. The walker must call
 * handleStart before handleObject, or the table is empty and nothing is dispatched. setNode must
 * also come before handleObject.
 */
package com.garbeno.analytics.web.catalogmanager.tools;

import com.garbeno.analytics.web.catalogmanager.CMNode;

import java.util.Hashtable;

import org.eclipse.swt.widgets.Shell;

public abstract class CMNodeHandler {

	/**
	 * Node the hooks work on, replaced through setNode for each visit. handleObject dereferences
	 * it, so a null node throws NullPointerException there.
	 */
	private CMNode m_tNode;

	/**
	 * Raw table from signature String to Integer code. It stays empty until handleStart runs.
	 */
	private Hashtable handlerTable = new Hashtable();

	/**
	 * These codes, 1 to 30, serve only as switch labels. Because they are final fields with
	 * constant initializers, they count as constant expressions, which case labels require. Each
	 * must stay distinct, or the switch will not compile.
	 */
	private final int REPORT = 1;
	private final int FILTER = 2;
	private final int DASHBOARDPROMPT = 3;
	private final int DASHBOARD = 4;
	private final int DASHBOARDPAGE = 5;
	private final int IBOT = 6;
	private final int METADATADOC = 7;
	private final int MKTGSGMT = 8;
	private final int MKTGSGMTTREE = 9;
	private final int MKTGEXPORT = 10;
	private final int MKTGDEFAULTS = 11;
	private final int KEYVALUEMAP = 12;
	private final int PRIVILEGE = 13;
	private final int DELIVERYPROFILE = 14;
	private final int DEFAULTDEVICE = 15;
	private final int DASHBOARDDELIVERYCONTENT = 16;
	private final int SECURITYVERSION = 17;
	private final int ACCOUNTINDEX = 18;
	private final int ACCOUNTDATA = 19;
	private final int SQLNODECACHE = 20;
	private final int GUIDSTATE = 21;
	private final int REPLICATION = 22;
	private final int BRIEFINGBOOK = 23;
	private final int SUBSCRIPTION = 24;
	private final int DASHBOARDDELIVERY = 25;
	private final int DEVICEMETRICS = 26;
	private final int DIS_APPLICATION = 27;
	private final int DIS_USERAPPLICATION = 28;
	private final int DIS_QUERYTIMESTAMPS = 29;
	private final int DASHSELECTIONS = 30;
	
	// Error status
	protected boolean m_bError;

	// UI objects
	private Shell m_tShell;

	public CMNodeHandler() {
		super();
	}

	// Sets the current CM Node
	public void setNode(CMNode tNode) {
		m_tNode = tNode;
	}

	// Gets the current CM Node
	protected CMNode getNode() {
		return m_tNode;
	}

	// Returns true if an error occurred
	public boolean errorOccurred() {
		return m_bError;
	}

	// Sets the UI Shell
	public void setShell(Shell shell) {
		m_tShell = shell;
	}

	// Gets the UI Shell
	public Shell getShell() {
		return m_tShell;
	}

	/**
	 * Returns the live table, not a copy, so a subclass's changes affect lookups in handleObject.
	 */
	protected Hashtable getHandlerTable() {
		return this.handlerTable;
	}

	/**
	 * Keys must match signatures exactly, case included. Running this again puts the same keys
	 * again, overwriting rather than duplicating. For example, "queryitem1" maps to 1 and later
	 * dispatches to handleReport.
	 */
	private void setupHandlerTable() {
		handlerTable.put("queryitem1", new Integer(REPORT));
		handlerTable.put("filteritem1", new Integer(FILTER));
		handlerTable.put("globalfilteritem1", new Integer(DASHBOARDPROMPT));
		handlerTable.put("dashboarditem1", new Integer(DASHBOARD));
		handlerTable.put("dashboardpageitem1", new Integer(DASHBOARDPAGE));
		handlerTable.put("coibot1", new Integer(IBOT));
		handlerTable.put("coxmldocument1", new Integer(METADATADOC));
		handlerTable.put("comktgsegment1", new Integer(MKTGSGMT));
		handlerTable.put("comktgsegmenttree1", new Integer(MKTGSGMTTREE));
		handlerTable.put("comktgdefaults1", new Integer(MKTGDEFAULTS));
		handlerTable.put("comktgexpfmt1", new Integer(MKTGEXPORT));
		handlerTable.put("cokeyvaluemap1", new Integer(KEYVALUEMAP));
		handlerTable.put("securityacl!1", new Integer(PRIVILEGE));
		handlerTable.put("deliveryprofile1", new Integer(DELIVERYPROFILE));
		handlerTable.put("codefaultdevices1", new Integer(DEFAULTDEVICE));
		handlerTable.put("codeliverycontent1", new Integer(
				DASHBOARDDELIVERYCONTENT));
		handlerTable.put("securityversionrecord", new Integer(SECURITYVERSION));
		handlerTable.put("accountindex!1", new Integer(ACCOUNTINDEX));
		handlerTable.put("accountdata!1", new Integer(ACCOUNTDATA));
		handlerTable.put("cosqlnodecache1", new Integer(SQLNODECACHE));
		handlerTable.put("coguidstate1", new Integer(GUIDSTATE));
		handlerTable.put("coreplicationdoc1", new Integer(REPLICATION));
		handlerTable.put("cobriefingbook1", new Integer(BRIEFINGBOOK));
		handlerTable.put("subs", new Integer(SUBSCRIPTION));
		handlerTable.put("codelivery1", new Integer(DASHBOARDDELIVERY));
		handlerTable.put("devicemetrics1", new Integer(DEVICEMETRICS));
		handlerTable.put("dawapplication1", new Integer(DIS_APPLICATION));
		handlerTable.put("dawuserapplication1", new Integer(DIS_USERAPPLICATION));		
		handlerTable.put("disconnectedquerytimestamps1", new Integer(DIS_QUERYTIMESTAMPS));		
		handlerTable.put("codashboardselections1", new Integer(DASHSELECTIONS));
	}

	// Gets called before the hierarchy is walked
	public void handleStart() {
		// A subclass that overrides handleStart must call super, or the table stays empty and
		// handleObject does nothing.
		setupHandlerTable();
	}

	// Gets called after the hierarchy is walked
	public void handleEnd() {

	}

	// Gets called on a link in the hierarchy
	public void handleLink() {

	}

	// Gets called on a folder in the hierarchy
	public void handleFolder() {

	}

	// Gets called when leaving a folder in the hierarchy
	public void handleFolderEnd() {

	}

	// Gets called on an object in the hierarchy
	public void handleObject() {
		// Objects with a null or empty signature are skipped.
		String sSig = m_tNode.getSig();
		if (sSig == null || sSig.equals("")) {
			return;
		}

		// A signature that is not in the table gives null, so the object is ignored.
		Object tSig = handlerTable.get(sSig);
		if (tSig == null || tSig.equals("")) {
			return;
		}

		// The cast holds as long as the table stores only Integer values.
		int nSig = ((Integer) tSig).intValue();

		// For example, a node with signature "subs" maps to 24, and 24 calls handleSubscription.
		// There is no default case, so a code outside 1 to 30 falls through silently.
		switch (nSig) {
		case REPORT:
			handleReport();
			break;
		case FILTER:
			handleFilter();
			break;
		case DASHBOARDPROMPT:
			handleDashboardPrompt();
			break;
		case DASHBOARD:
			handleDashboard();
			break;
		case DASHBOARDPAGE:
			handleDashboardPage();
			break;
		case IBOT:
			handleIBot();
			break;
		case METADATADOC:
			handleMetadata();
			break;
		case MKTGSGMT:
			handleSegment();
			break;
		case MKTGSGMTTREE:
			handleSegmentTree();
			break;
		case MKTGDEFAULTS:
			handleMktgDefault();
			break;
		case MKTGEXPORT:
			handleMktgExport();
			break;
		case KEYVALUEMAP:
			handleKeyValueMap();
			break;
		case PRIVILEGE:
			handlePrivilege();
			break;
		case DELIVERYPROFILE:
			handleDeliveryProfile();
			break;
		case DEFAULTDEVICE:
			handleDefaultDevice();
			break;
		case DASHBOARDDELIVERYCONTENT:
			handleDashboardDeliveryContent();
			break;
		case SECURITYVERSION:
			handleSecurityVersion();
			break;
		case ACCOUNTINDEX:
			handleAccountIndex();
			break;
		case ACCOUNTDATA:
			handleAccountData();
			break;
		case SQLNODECACHE:
			handleSqlNodeCache();
			break;
		case GUIDSTATE:
			handleGUIDState();
			break;
		case REPLICATION:
			handleReplication();
			break;
		case BRIEFINGBOOK:
			handleBriefingBook();
			break;
		case SUBSCRIPTION:
			handleSubscription();
			break;
		case DASHBOARDDELIVERY:
			handleDashboardDelivery();
			break;
		case DEVICEMETRICS:
			handleDeviceMetrics();
			break;
		case DIS_APPLICATION:
			handleDisconnectedApplication();
			break;
		case DIS_USERAPPLICATION:
			handleDisconnectedUserApplication();
			break;
		case DIS_QUERYTIMESTAMPS:
			handleDisconnectedQueryTimeStamps();
			break;
		case DASHSELECTIONS:
			handleDashboardSelection();
			break;
		}
	}

	/**
	 * This hook and every typed hook below it are empty defaults that subclasses override for the
	 * object kinds they process.
	 */
	public void handleReport() {

	}

	public void handleFilter() {

	}

	public void handleDashboardPrompt() {

	}

	public void handleDashboard() {

	}

	public void handleDashboardPage() {

	}

	public void handleIBot() {

	}

	public void handleMetadata() {

	}

	public void handleSegment() {

	}

	public void handleSegmentTree() {

	}

	public void handleMktgDefault() {

	}

	public void handleMktgExport() {

	}

	public void handleKeyValueMap() {

	}

	public void handlePrivilege() {

	}

	public void handleDeliveryProfile() {

	}

	public void handleDefaultDevice() {

	}

	public void handleDashboardDeliveryContent() {

	}

	public void handleSecurityVersion() {

	}

	public void handleAccountIndex() {

	}

	public void handleAccountData() {

	}

	public void handleSqlNodeCache() {
	}

	public void handleGUIDState() {
	}

	public void handleReplication() {
	}

	public void handleBriefingBook() {
	}

	public void handleSubscription() {
	}

	public void handleDashboardDelivery() {
	}

	public void handleDeviceMetrics() {
	}
	
	public void handleDisconnectedApplication() {
	}

	public void handleDisconnectedUserApplication() {
	}

	public void handleDisconnectedQueryTimeStamps() {
	}

	public void handleDashboardSelection() {
	}

}

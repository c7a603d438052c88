/*
 * Runs the jobs of the catalog manager window's dialogs on an offline catalog, built fresh for
 * each test in a temporary folder. openCatalog writes a Sales folder with two requests, a user and
 * a group through CatalogStore, then opens the folder offline so that CatalogmanagerPlugin's
 * connection and factory point at it. Each test calls the connection, handler and walker methods
 * that the dialog's OK runs, then checks the result both through the connection, as CMNodes, and
 * directly in the store. The upgrade test also makes baseline and latest copies of the catalog and
 * merges the latest into the open one.
 */
package com.garbeno.analytics.web.catalogmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garbeno.analytics.stubs.catalog.Account;
import com.garbeno.analytics.stubs.catalog.CatalogStore;
import com.garbeno.analytics.stubs.catalog.Item;
import com.garbeno.analytics.web.catalogmanager.catalog.ACL;
import com.garbeno.analytics.web.catalogmanager.catalog.AccessControlToken;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObject;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObjectsFactory;
import com.garbeno.analytics.web.catalogmanager.catalog.UpdateCatalogItemACLParams;
import com.garbeno.analytics.web.catalogmanager.dialogs.Messages;
import com.garbeno.analytics.web.catalogmanager.dialogs.PermissionsHelper;
import com.garbeno.analytics.web.catalogmanager.tools.CMReportHandler;
import com.garbeno.analytics.web.catalogmanager.tools.CaptionExportHandler;
import com.garbeno.analytics.web.catalogmanager.tools.CatalogReplaceHandler;
import com.garbeno.analytics.web.catalogmanager.tools.CatalogWalker;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The window's jobs on an offline catalog, each the way its dialog's OK runs it (the dialogs' widgets aside).
 */
public class WindowDialogsTest {
	/**
	 * REVENUE has two columns and a Desc property, UNITS one column and no properties; both use
	 * the subject area Paint.
	 */
	private static final String SALES = "/shared/Sales", REVENUE = SALES + "/Revenue", UNITS = SALES + "/Units";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File folder;
	private CatalogStore store;
	private ConnectionManager connection;
	private CatalogObjectsFactory factory;

	@Before
	public void openCatalog() throws Exception {
		folder = tmp.newFolder("cat");
		// TestCatalogs loads the native library in its static initializer, so this runs before any
		// offline open.
		store = TestCatalogs.create(folder);
		store.createAccount(new Account("alice", Account.USER));
		store.createAccount(new Account("Sales", Account.GROUP));
		store.createFolder(SALES, false, null);
		store.writeObject(REVENUE, TestCatalogs.request("Paint", "Markets.Region", "Measures.Dollars"), "queryitem1",
				Map.of("Desc", "Revenue by region"), false, false, null);
		store.writeObject(UNITS, TestCatalogs.request("Paint", "Measures.Units"), "queryitem1", null, false, false, null);
		// The objects are written before the open, so the opened catalog already holds them.
		TestCatalogs.open(folder);
		// Read only after the open, which sets the plug-in's current connection.
		connection = CatalogmanagerPlugin.getConnection();
		factory = CatalogmanagerPlugin.getCOFactory();
	}

	private CMNode node(String sPath) throws CMException {
		// Builds the node from freshly read item info each time, so checks after a change see what
		// is on disk.
		return new CMNode(connection.getItemInfo(sPath, false), null);
	}

	@Test
	public void permissionsReplaceTheAclOfAFolderAndWhatItHolds() throws Exception {
		List<String> aGroups = new ArrayList<String>();
		// With these flags only groups come back: Administrators and Sales, but not alice.
		for (com.garbeno.analytics.web.catalogmanager.catalog.Account a : connection.getAccounts(true, false))
			aGroups.add(a.getName() + ":" + PermissionsHelper.getType(a.getAccountType()));
		assertEquals(List.of("Administrators:" + Messages.Group, "Sales:" + Messages.Group), aGroups);

		// OK after adding the group Sales with "Read", applied recursively (PermissionsDialog.okPressed)
		ACL tACL = node(SALES).getACL();
		AccessControlToken tToken = factory.createACT();
		com.garbeno.analytics.web.catalogmanager.catalog.Account tAcct = factory.createAccount();
		tAcct.setName("Sales");
		tAcct.setAccountType(PermissionsHelper.getEnumType(Messages.Group));
		tToken.setAccount(tAcct);
		// Read maps to a mask stored as 3, which the store check at the end confirms.
		tToken.setPermissionMask(PermissionsHelper.getMask(Messages.Read, false));
		// The existing first token (Administrators) is kept, because ReplaceAcl would otherwise
		// drop it.
		tACL.setAccessControlTokens(new AccessControlToken[] {tACL.getAccessControlTokens(0), tToken});
		UpdateCatalogItemACLParams tParams = factory.createUpdateCatalogItemACLParams();
		tParams.setUpdateFlag("ReplaceAcl");
		tParams.setRecursive(true);
		// Recursive, so REVENUE inside SALES gets the same two tokens, and that is what is
		// checked.
		connection.updateCatalogItemACL(SALES, tACL, tParams);

		ACL tNow = node(REVENUE).getACL();
		assertEquals("Administrators", tNow.getOwner().getName());
		assertEquals(2, tNow.getAccessControlTokens().length);
		assertEquals(Messages.FullControl, PermissionsHelper.getPerm(tNow.getAccessControlTokens(0).getPermissionMask(), false));
		assertEquals("Sales", tNow.getAccessControlTokens(1).getAccount().getName());
		assertEquals(Messages.Read, PermissionsHelper.getPerm(tNow.getAccessControlTokens(1).getPermissionMask(), false));
		assertEquals(3, store.getItem(REVENUE, false).acl.tokens.get(1).mask);
	}

	@Test
	public void propertiesAndEditedXmlReachTheCatalog() throws Exception {
		// Edit XML > Save (EditXmlDialog.okPressed): the edited text with the node's item info
		CMNode tNode = node(REVENUE);
		String sXml = TestCatalogs.request("Paint", "Measures.Dollars");
		CatalogObject tObj = factory.createCatalogObject();
		tObj.setCatalogObject(sXml);
		// The node's item info keeps signature queryitem1 and Desc, which are checked after the
		// write.
		tObj.setItemInfo(tNode.getItemInfo());
		connection.writeObject(tObj, REVENUE, true, true);
		// OK with owner alice, Hidden on, a new property (PropertiesDialog.okPressed, one path at a time)
		String[] aPath = {REVENUE};
		connection.setOwnership(aPath, "alice", false);
		connection.setItemAttributes(aPath, 4, 0, false);
		// Adds Region while Desc stays, as both checks below show.
		connection.setItemProperties(aPath, new String[] {"Region"}, new String[] {"West"}, false);

		CMNode tNow = node(REVENUE);
		assertEquals("alice", tNow.getOwnerName());
		assertEquals(4, tNow.getAttributes());
		assertEquals("Revenue by region", tNow.getItemPropertyValue("Desc"));
		assertEquals("West", tNow.getItemPropertyValue("Region"));
		assertEquals(sXml, connection.readObject(REVENUE).getObjectXml());
		assertEquals("queryitem1", store.getItem(REVENUE, false).signature);
	}

	@Test
	public void aSimpleReplaceThenRulesFromAFileBothStayAndTheReportShowsThem() throws Exception {
		// a simple replace, then in the same session (the window's nodes live on) a rules file
		CMNode tSales = node(SALES);
		CatalogReplaceHandler tSimple = new CatalogReplaceHandler();
		// An exact-text map from Markets.Region to Markets.Territory, in the raw Hashtable that
		// setSimple takes.
		tSimple.setSimple(new Hashtable(Map.of("Markets.Region", "Markets.Territory")));
		// Walks SALES and the items below it, applying the handler to each request and writing the
		// result to disk.
		new CatalogWalker(tSimple, new NullProgressMonitor()).walk(tSales);
		// text replaces come first, the rules then see their result (SearchReplaceDialog with "Import from file")
		File tRules = tmp.newFile("rules.xml");
		Files.writeString(tRules.toPath(), "<actions><action command=\"textReplace\" oldValue=\"Markets\" newValue=\"Geo\"/>"
				+ "<action command=\"renameSubjectArea\" oldValue=\"Paint\" newValue=\"Colour\"/></actions>");
		CatalogReplaceHandler tReplace = new CatalogReplaceHandler();
		// true means the rules file was read.
		assertTrue(tReplace.setComplex(tRules.getPath()));
		new CatalogWalker(tReplace, new NullProgressMonitor()).walk(tSales);

		String sRevenue = store.readObject(REVENUE, false);
		// Worked through: Markets.Region becomes Markets.Territory by the simple replace, then
		// Geo.Territory by the textReplace rule; Paint becomes Colour by renameSubjectArea.
		assertTrue(sRevenue, sRevenue.contains("subjectArea=\"Colour\"") && sRevenue.contains("formula=\"Geo.Territory\""));
		assertTrue(store.readObject(UNITS, false).contains("subjectArea=\"Colour\""));
		// Create Report on the same nodes shows what is on disk
		File tOut = new File(tmp.getRoot(), "report.txt");
		// Not appending; distinct is on, so the two requests, both now on Colour, give one row;
		// the separator has no effect with a single column.
		CMReportHandler.createReport(tOut.getPath(), false, tSales, "Requests", true, ";", new String[] {"Request Subject Area"}, null);
		// Line endings are normalized because the report may use the platform's.
		assertEquals("Request Subject Area\nColour\n", Files.readString(tOut.toPath()).replace("\r\n", "\n"));
	}

	@Test
	public void reportsAreAppendedWithDistinctRows() throws Exception {
		// CreateReportDialog with Append and Distinct: both requests give the same row
		File tOut = new File(tmp.getRoot(), "report.txt");
		String[] aCols = {"Request Folder", "Request Subject Area"};
		// Appending twice: each run writes a header and one distinct row, since both requests
		// share a folder and a subject area, so the file holds the same block twice.
		for (int i = 0; i < 2; i++)
			CMReportHandler.createReport(tOut.getPath(), true, node(SALES), "Requests", true, ";", aCols, null);

		String sReport = "Request Folder;Request Subject Area\n" + SALES + ";Paint\n";
		assertEquals(sReport + sReport, Files.readString(tOut.toPath()).replace("\r\n", "\n"));
	}

	@Test
	public void captionsOfEachSubfolderGoToTheirOwnFileInTheChosenFolder() throws Exception {
		// ExportCaptionsDialog: one walk (and file) per item of the selected folder
		File tDir = tmp.newFolder("Captions");
		CaptionExportHandler tExport = new CaptionExportHandler();
		tExport.setOutputPath(tDir.getPath());
		CatalogWalker tWalker = new CatalogWalker(tExport, new NullProgressMonitor());
		// Sales is the only child of /shared, so exactly one file is written, named after the
		// folder plus "captions.xml".
		for (Object tChild : node("/shared").getChildren(true, false))
			tWalker.walk((CMNode) tChild);

		assertEquals(List.of("Salescaptions.xml"), Arrays.asList(tDir.list()));
		String sCaptions = Files.readString(new File(tDir, "Salescaptions.xml").toPath());
		assertTrue(sCaptions, sCaptions.contains("path=\"" + REVENUE + "\" description=\"Revenue by region\""));
		// The export also writes a Caption property back into the request.
		assertTrue(node(REVENUE).getItemPropertyValue("Caption").contains("<Text>Revenue</Text>"));
	}

	@Test
	public void upgradeMergesTheLatestCatalogIntoTheOpenOne() throws Exception {
		// baseline = the catalog before; latest: Revenue changed, a new folder; the open catalog: a request of its own
		File tBase = tmp.newFolder("base"), tLatest = tmp.newFolder("latest");
		// Both copies are made before any change, so base is the catalog as it was opened.
		copy(folder, tBase);
		copy(folder, tLatest);
		CatalogStore tLatestStore = new CatalogStore(tLatest);
		// Waits over a second so that latest's change gets a later item time than the copied
		// files.
		Thread.sleep(1100); // item times are read in seconds
		tLatestStore.writeObject(REVENUE, TestCatalogs.request("Paint", "Measures.Revenue"), null, null, false, true, null);
		tLatestStore.createFolder("/shared/Finance", false, null);
		tLatestStore.writeObject("/shared/Finance/Budget", TestCatalogs.request("Paint", "Measures.Budget"), "queryitem1",
				null, false, false, null);
		store.writeObject(SALES + "/Mine", TestCatalogs.request("Paint", "Measures.Mine"), "queryitem1", null, false, false, null);

		// Compares the baseline with the latest catalog; the diff map is keyed by lower-cased
		// path, as the checks below show.
		CatalogDeltas tDeltas = new CatalogDeltas(tBase.getPath(), tLatest.getPath(), true, "/");
		// ResolveUpgradeDialog lists the items changed in both catalogs; the latest version is picked
		List<String> aConflicts = new ArrayList<String>();
		for (Iterator i = tDeltas.getPathDiffs().entrySet().iterator(); i.hasNext();) {
			Map.Entry e = (Map.Entry) i.next();
			CatalogDeltaVersionList tList = (CatalogDeltaVersionList) e.getValue();
			// A path is counted when it is marked changed and entries 1 and 2 are both present;
			// only REVENUE qualifies.
			if (tList.getChanged() && tList.getDeltaItem(1) != null && tList.getDeltaItem(2) != null)
				aConflicts.add((String) e.getKey());
		}
		assertEquals(List.of(REVENUE.toLowerCase()), aConflicts);
		((CatalogDeltaVersionList) tDeltas.getPathDiffs().get(REVENUE.toLowerCase())).setDeltaNumToKeep(1);
		// The merge writes into the open catalog and writes its log into the working directory;
		// the log is read and then deleted so that runs do not leave it behind.
		new CatalogMerge(tDeltas, tLatest.getPath(), true).applyMerge(null);
		File tLog = new File("OracleAnalyticsMigrationLog.txt");
		String sLog = Files.readString(tLog.toPath());
		tLog.delete();

		// The connection still points at the open catalog's folder after the merge.
		assertEquals(folder.getPath(), connection.getCatalogPath());
		assertEquals(TestCatalogs.request("Paint", "Measures.Revenue"), store.readObject(REVENUE, false));
		assertEquals(Item.FOLDER, store.getItem("/shared/Finance", false).type);
		assertEquals(TestCatalogs.request("Paint", "Measures.Budget"), store.readObject("/shared/Finance/Budget", false));
		// Mine, which exists only in the open catalog, survives the merge.
		assertEquals("queryitem1", store.getItem(SALES + "/Mine", false).signature);
		assertTrue(sLog, sLog.contains("Wrote Object: " + REVENUE));
	}

	private static void copy(File from, File to) throws Exception {
		// Files.walk yields each directory before its contents, so folders exist before files are
		// copied into them; the root is skipped because the target already exists. COPY_ATTRIBUTES
		// keeps the modification times, so both copies start with the original's item times.
		try (Stream<Path> tFiles = Files.walk(from.toPath())) {
			for (Path p : (Iterable<Path>) tFiles::iterator)
				if (!p.equals(from.toPath()))
					Files.copy(p, to.toPath().resolve(from.toPath().relativize(p)), StandardCopyOption.COPY_ATTRIBUTES);
		}
	}
}

/*
 * Exercises the online ConnectionManager against one PresentationServer for the whole class: it
 * starts once over a class-level temporary folder and stops after the last test. Before each test,
 * setOnline(true) gives a new online manager that logs on as Administrator, and the plug-in's
 * factory builds the parameter, ACL, account and object values its methods take. Tests call the
 * manager's catalog, ACL and account methods and read the results back through the same manager.
 * The server and its catalog are shared, so what one test creates stays for later ones; each test
 * therefore works on its own paths and account names.
 */
package com.garbeno.analytics.web.catalogmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garbeno.analytics.stubs.server.PresentationServer;
import com.garbeno.analytics.web.catalogmanager.catalog.ACL;
import com.garbeno.analytics.web.catalogmanager.catalog.AccessControlToken;
import com.garbeno.analytics.web.catalogmanager.catalog.Account;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObject;
import com.garbeno.analytics.web.catalogmanager.catalog.CatalogObjectsFactory;
import com.garbeno.analytics.web.catalogmanager.catalog.GetSubItemsParams;
import com.garbeno.analytics.web.catalogmanager.catalog.ItemInfo;
import com.garbeno.analytics.web.catalogmanager.catalog.UpdateCatalogItemACLParams;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The online catalog jobs, through SOAPConnectionManager, against the stand-in presentation server. */
public class SOAPConnectionManagerTest {
	/**
	 * One folder for the whole class, deleted after the last test.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();
	private static PresentationServer server;
	private static String url;
	private ConnectionManager cm;
	private CatalogObjectsFactory factory;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 binds any free port; url is built from the port actually bound.
		server = new PresentationServer(0, folder.newFolder("webcat"), "Administrator", "secret");
		url = "http://localhost:" + server.getPort() + "/analytics/saw.dll";
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void logOn() {
		// A new manager for each test; the factory supplies the objects its methods take.
		cm = CatalogmanagerPlugin.setOnline(true);
		factory = CatalogmanagerPlugin.getCOFactory();
		assertTrue(cm.connect(url, "Administrator", "secret"));
	}

	@Test
	public void logOnChecksThePassword() {
		assertTrue(cm.isConnected());
		// A second manager with a wrong password: connect returns false instead of throwing.
		assertFalse(CatalogmanagerPlugin.setOnline(true).connect(url, "Administrator", "wrong"));
	}

	@Test
	public void browse() throws CMException {
		// The catalog root holds just these three folders; later tests add items only below
		// /shared, so this holds in any order.
		assertEquals(List.of("/shared", "/system", "/users"), paths(cm.getSubItems("/", "*", false, params())));
		ItemInfo shared = cm.getItemInfo("/shared", false);
		assertEquals("Folder", shared.getType());
		// /shared is owned by the Administrators group.
		assertEquals("Administrators", shared.getACL().getOwner().getName());
	}

	@Test
	public void writeAndReadAnObject() throws CMException {
		// The &amp; entity and the non-ASCII é check that both survive a write and a read
		// unchanged.
		write("/shared/Report", "<saw:report xmlns:saw=\"com.garbeno.analytics.web/report/v1\">&amp; \u00e9</saw:report>");
		CatalogObject read = cm.readObject("/shared/Report");
		assertEquals("<saw:report xmlns:saw=\"com.garbeno.analytics.web/report/v1\">&amp; \u00e9</saw:report>", read.getObjectXml());
		assertEquals("queryitem1", read.getItemInfo().getSignature());
		assertEquals("a description", read.getItemInfo().getItemProperty("Desc").getValue());
	}

	@Test
	public void createAndDeleteAFolder() throws CMException {
		cm.createFolder("/shared/A/B", true);
		assertEquals("Folder", cm.getItemInfo("/shared/A/B", false).getType());
		// Removes A together with B inside it; afterwards getItemInfo throws a CMException whose
		// message names the path.
		cm.removeFolder("/shared/A", true);
		try {
			cm.getItemInfo("/shared/A", false);
			fail();
		} catch (CMException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("/shared/A"));
		}
	}

	@Test
	public void copyAndPasteAFolder() throws CMException {
		cm.createFolder("/shared/Src/Sub", true);
		write("/shared/Src/Sub/Report", "<report/>");
		// copyItem2 returns the copied folder as an archive string; pasting it into Dest recreates
		// it as Dest/Src with everything below.
		String archive = cm.copyItem2(new String[] {"/shared/Src"}, true, true, true);
		cm.createFolder("/shared/Dest", true);
		cm.pasteItem2(archive, "/shared/Dest", 1, 0);
		assertEquals(List.of("/shared/Dest/Src/Sub/Report"), paths(cm.getSubItems("/shared/Dest/Src/Sub", "*", false, params())));
		assertEquals("<report/>", cm.readObject("/shared/Dest/Src/Sub/Report").getObjectXml());
	}

	@Test
	public void updateAnAcl() throws CMException {
		cm.createFolder("/shared/Team/Plans", true);
		// Type 1 is used for the groups and 0 for users, matching the joinGroup calls in these
		// tests.
		cm.createAccount(account("Planners", 1));
		ACL acl = factory.createACL();
		AccessControlToken token = factory.createACT();
		token.setAccount(account("Planners", 1));
		token.setPermissionMask(3);
		acl.setAccessControlTokens(new AccessControlToken[] {token});
		UpdateCatalogItemACLParams options = factory.createUpdateCatalogItemACLParams();
		options.setUpdateFlag("ReplaceAcl");
		options.setRecursive(true);
		// ReplaceAcl with recursive set replaces the ACL of Team and of what it holds, so Plans is
		// checked, not Team.
		cm.updateCatalogItemACL("/shared/Team", acl, options);
		ACL now = cm.getItemInfo("/shared/Team/Plans", false).getACL();
		assertEquals("Planners", now.getAccessControlTokens(0).getAccount().getName());
		cm.createAccount(account("Ann", 0));
		cm.joinGroup("Planners", new String[] {"Ann"});
		// Ann holds no token of her own; her 3 comes from the Planners token through her
		// membership.
		assertEquals(3, cm.getPermissions(now, account("Ann", 0)));
	}

	@Test
	public void accountsAndGroups() throws CMException {
		cm.createAccount(account("Sales", 1));
		cm.createAccount(account("Bob", 0));
		cm.joinGroup("Sales", new String[] {"Bob"});
		assertTrue(cm.isMember("Sales", "Bob"));
		assertEquals("Sales", cm.getGroups("Bob")[0].getName());
		assertEquals("Bob", cm.getMembers("Sales")[0].getName());
		cm.renameAccount("Bob", "Robert");
		assertTrue(cm.isMember("Sales", "Robert"));
		cm.leaveGroup("Sales", new String[] {"Robert"});
		assertFalse(cm.isMember("Sales", "Robert"));
		cm.forgetAccount(account("Robert", 0), 1);
		List<String> names = new ArrayList<String>();
		// The listing must still hold Sales and no longer hold Robert.
		for (Account a : cm.getAccounts(true, true))
			names.add(a.getName());
		assertTrue(names.toString(), names.contains("Sales") && !names.contains("Robert"));
	}

	/**
	 * Sub-item queries that include each item's ACL, with a default filter.
	 */
	private GetSubItemsParams params() {
		GetSubItemsParams params = factory.createGetSubItemsParams();
		params.setIncludeACL(true);
		params.setFilter(factory.createGetSubItemsFilter());
		return params;
	}

	private Account account(String name, int type) {
		Account a = factory.createAccount();
		a.setName(name);
		a.setAccountType(type);
		return a;
	}

	/**
	 * Every object written here gets signature queryitem1 and Desc "a description", which
	 * writeAndReadAnObject reads back.
	 */
	private void write(String path, String xml) throws CMException {
		CatalogObject obj = factory.createCatalogObject();
		obj.setCatalogObject(xml);
		ItemInfo info = factory.createItemInfo();
		info.setPath(path);
		info.setType("Object");
		info.setSignature("queryitem1");
		info.setItemProperties(new com.garbeno.analytics.web.catalogmanager.catalog.NameValuePair[] {factory.createNameValuePair("Desc", "a description")});
		obj.setItemInfo(info);
		cm.writeObject(obj, path, true, true);
	}

	/**
	 * Keeps the server's order, which the list comparisons depend on.
	 */
	private static List<String> paths(ItemInfo[] items) {
		List<String> paths = new ArrayList<String>();
		for (ItemInfo i : items)
			paths.add(i.getPath());
		return paths;
	}
}

/*
 * Drives the window's catalog jobs against a catalog built on disk in a temporary folder. Setup
 * writes a Sales folder with one report, a dashboard whose page points at that report, and a link
 * to the folder, then connects the plug-in offline to that folder. Each test works through the
 * connection manager and the view controller's nodes, then checks the outcome by reading the store
 * directly. The view controller's root node is static and shared across tests, so its children are
 * reset after every connect, and teardown disconnects so the next setup starts unconnected.
 */
package com.garbeno.analytics.web.catalogmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garbeno.analytics.stubs.catalog.CatalogStore;
import com.garbeno.analytics.stubs.catalog.Item;
import com.garbeno.analytics.web.catalogmanager.actions.OpenCatalogAction;
import com.garbeno.analytics.web.catalogmanager.tools.CatalogReplaceHandler;
import com.garbeno.analytics.web.catalogmanager.tools.CatalogWalker;

import java.io.File;
import java.util.Hashtable;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * What the window's jobs do to an offline catalog, below their widgets: the connection the Open dialog makes, the
 * nodes the tree and table browse, and the calls of create folder / shortcut, rename (with references) and delete.
 */
public class WindowJobsTest {
    /**
     * Path of the only report; the dashboard written in setup refers to it, and the rename test
     * expects that reference rewritten after the move.
     */
    private static final String REPORT = "/shared/Sales/Revenue";

    @Rule
    public TemporaryFolder m_tTmp = new TemporaryFolder();

    private CatalogStore m_tStore;
    /**
     * Returned by setOnline(false); the tests call it the way the window's actions do, and use
     * m_tStore only to check results.
     */
    private ConnectionManager m_tCM;

    @Before
    public void openCatalog() throws Exception {
        File tFolder = m_tTmp.newFolder("webcat");
        m_tStore = TestCatalogs.create(tFolder); // and the native catalog library loaded
        m_tStore.createFolder("/shared/Sales", true, null);
        m_tStore.writeObject(REPORT, "<saw:report xmlns:saw=\"com.garbeno.analytics.web/report/v1\"/>", "queryitem1", null,
                false, false, null);
        m_tStore.writeObject("/shared/Dash", "<saw:dashboard xmlns:saw=\"com.garbeno.analytics.web/report/v1\">"
                + "<saw:dashboardPage path=\"" + REPORT + "\"/></saw:dashboard>", "dashboarditem1", null, false, false, null);
        m_tStore.createLink("/shared/To Sales", "/shared/Sales", false, null);

        // OpenCatalogDialog.okPressed, offline
        assertEquals(OpenCatalogAction.PATH_SUCCESS, OpenCatalogAction.getFilePath(tFolder.getPath(), true, false));
        // The offline connection is chosen here and then opened on the catalog folder, with empty
        // user name and password.
        m_tCM = CatalogmanagerPlugin.setOnline(false);
        assertTrue(m_tCM.connect(tFolder.getPath(), "", ""));
        assertTrue(CatalogmanagerPlugin.isConnected());
        CMViewController.m_tRoot.setChildren(null);
    }

    @After
    public void closeCatalog() {
        // Goes through the plug-in's current connection rather than m_tCM; the assertion shows the
        // plug-in then reports no connection.
        CatalogmanagerPlugin.getConnection().disconnect();
        assertFalse(CatalogmanagerPlugin.isConnected());
    }

    @Test
    public void browseAndFollowALink() throws Exception {
        CMNode tSales = CMViewController.findNode("/shared/Sales");
        assertTrue(tSales.isFolder());
        // Sales holds only the report, so there is exactly one child, and its parent being the
        // same tSales object shows children point back to the node that listed them.
        Object[] aChildren = tSales.getChildren(false, true);
        assertEquals(1, aChildren.length);
        assertEquals(REPORT, ((CMNode)aChildren[0]).getCatalogPath());
        assertEquals("queryitem1", ((CMNode)aChildren[0]).getSig());
        assertEquals(tSales, ((CMNode)aChildren[0]).getParent());

        // ViewerDoubleClickListener on a link: its target, then CMViewController.loadPath of the target's path
        CMNode tLink = CMViewController.findNode("/shared/To Sales");
        assertTrue(tLink.isLink());
        // The link is followed by resolving its target path with getItemInfo(..., true); the
        // resulting path, /shared/Sales, must lead findNode to the very node found above.
        String sTarget = m_tCM.getItemInfo(tLink.getTargetPath(), true).getPath();
        assertEquals(tSales, CMViewController.findNode(sTarget));
    }

    @Test
    public void createFolderAndShortcut() throws Exception {
        // the actions probe the new name with getItemInfo: a missing item is an error or null
        try {
            // Either outcome passes: a CMException is swallowed, and a returned value must be
            // null.
            assertNull(m_tCM.getItemInfo("/shared/Sales/New Folder", false));
        } catch (CMException e) {
        }
        m_tCM.createFolder("/shared/Sales/New Folder", true);
        // The shortcut lives outside Sales and points at the report; it is read back as a LINK
        // item whose targetPath is REPORT.
        m_tCM.createLink("/shared/Shortcut to Revenue", REPORT, true);

        assertEquals(Item.FOLDER, m_tStore.getItem("/shared/Sales/New Folder", false).type);
        Item tLink = m_tStore.getItem("/shared/Shortcut to Revenue", false);
        assertEquals(Item.LINK, tLink.type);
        assertEquals(REPORT, tLink.targetPath);
    }

    @Test
    public void renameWithReferencesThenDelete() throws Exception {
        // TableViewCellModifier.modify with the action "smartrename": move, then replace the old path everywhere
        String sNew = "/shared/Sales/Income";
        // The move alone leaves the dashboard's path attribute on the old location; the walk below
        // rewrites it.
        m_tCM.moveItem(REPORT, sNew, 1);
        Hashtable tTable = new Hashtable();
        tTable.put(REPORT, sNew);
        CatalogReplaceHandler tReplace = new CatalogReplaceHandler();
        // The table maps each old path to its new one, here a single pair.
        tReplace.setSimple(tTable);
        // Walks without a starting path; the dashboard check below shows the walk reaches
        // /shared/Dash.
        new CatalogWalker(tReplace, new NullProgressMonitor()).walk();

        assertNull(m_tStore.getItem(REPORT, false));
        // The moved object keeps its signature.
        assertEquals("queryitem1", m_tStore.getItem(sNew, false).signature);
        String sDash = m_tStore.readObject("/shared/Dash", false);
        assertTrue(sDash, sDash.contains("path=\"" + sNew + "\""));

        // DeleteAction.doDelete: folders recursively, other items one by one
        m_tCM.deleteItem("/shared/To Sales");
        m_tCM.removeFolder("/shared/Sales", true);
        assertNull(m_tStore.getItem("/shared/To Sales", false));
        assertNull(m_tStore.getItem(sNew, false));
    }
}

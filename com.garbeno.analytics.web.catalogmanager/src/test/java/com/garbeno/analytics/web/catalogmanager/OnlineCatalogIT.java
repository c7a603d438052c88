/*
 * Runs the catalog manager's command-line jobs end to end against a PresentationServer on a free
 * localhost port, over a catalog built in a temporary folder, and checks both the files the jobs
 * write and the server's CatalogStore directly. Each test gets its own server and catalog from
 * startServer, and stopServer shuts it down afterwards. run and runWithPassword put the online URL
 * and the Administrator login in front of each job's own arguments and pass them to
 * CatalogManagerLauncherIT.run. The Preview test instead drives SOAPConnectionManager and
 * BrowserManager in process, with a shell script as the browser.
 */
package com.garbeno.analytics.web.catalogmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garbeno.analytics.stubs.catalog.Account;
import com.garbeno.analytics.stubs.catalog.CatalogStore;
import com.garbeno.analytics.stubs.server.PresentationServer;
import com.garbeno.analytics.web.catalogmanager.tools.BrowserManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Online catalogs: the command-line jobs run by the launcher with {@code -online <saw.dll URL> -login -pwd} against the
 * stand-in presentation server (on a free localhost port, over a catalog made here), and Preview.
 */
public class OnlineCatalogIT {
    private static final String SAW = "com.garbeno.analytics.web/report/v1", SAWD = "com.garbeno.analytics.web/dashboard/v1";
    /**
     * The request's catalog path, reused as the page's reportRef target and in the expected report
     * rows.
     */
    private static final String REQUEST = "/shared/Sales/Revenue";
    /**
     * The SQL the reports must show for REQUEST: subject area "Paint" with the two criteria
     * columns written in startServer.
     */
    private static final String SQL = "SELECT Markets.Region, Measures.Dollars FROM \"Paint\"";

    /**
     * A new folder for each test holds the catalog, the launcher's files and the job outputs;
     * JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder m_tTmp = new TemporaryFolder();
    private PresentationServer m_tServer;
    private CatalogStore m_tStore;

    /** A catalog: a request with two criteria columns, a dashboard whose page shows it, a user alice in group Sales Team. */
    @Before
    public void startServer() throws Exception {
        // Port 0 binds any free port, which url() reads back through getPort; Administrator with
        // "secret" is the login that run uses and that the wrong-password test gets wrong.
        m_tServer = new PresentationServer(0, m_tTmp.newFolder("catalog"), "Administrator", "secret");
        m_tStore = m_tServer.getStore();
        // The dashboard folder must exist before its layout and page objects are written into it;
        // it lies under /shared/Sales, REQUEST's own folder.
        m_tStore.createFolder("/shared/Sales/_portal/Overview", true, null);
        // Signature queryitem1 and a Desc property; the two formulas give the criteria columns
        // Region and Dollars, and Desc becomes the Request Description column.
        m_tStore.writeObject(REQUEST, "<saw:report xmlns:saw=\"" + SAW + "\"><saw:criteria subjectArea=\"&quot;Paint&quot;\">"
            + "<saw:columns><saw:column formula=\"Markets.Region\"/><saw:column formula=\"Measures.Dollars\"/></saw:columns>"
            + "</saw:criteria></saw:report>", "queryitem1", Map.of("Desc", "Revenue by region"), false, false, null);
        // Names its one page by the relative path "page 1", which the dashboards report follows;
        // the style "Plain" and the folder name Overview become the Dashboard Style and Dashboard
        // Name columns.
        m_tStore.writeObject("/shared/Sales/_portal/Overview/dashboard layout", "<sawd:dashboard xmlns:sawd=\"" + SAWD
            + "\" style=\"Plain\"><sawd:dashboardPageRef path=\"page 1\"/></sawd:dashboard>", "dashboarditem1", null, false, false, null);
        // The page's reportView points at REQUEST and carries the caption "Revenue view", which
        // the export test expects in sharedcaptions.xml and expects to gain a captionID.
        m_tStore.writeObject("/shared/Sales/_portal/Overview/page 1", "<sawd:dashboardPage xmlns:sawd=\"" + SAWD + "\" xmlns:saw=\""
            + SAW + "\"><sawd:reportView><saw:caption><saw:text>Revenue view</saw:text></saw:caption><sawd:reportRef path=\""
            + REQUEST + "\"/></sawd:reportView></sawd:dashboardPage>", "dashboardpageitem1", null, false, false, null);
        // alice is in Sales Team from the start, so getMembers lists her before bob, and
        // renameAccount is checked on a membership that already exists.
        m_tStore.createAccount(new Account("alice", Account.USER));
        m_tStore.createAccount(new Account("Sales Team", Account.GROUP));
        m_tStore.joinGroup("Sales Team", new String[] {"alice"});
    }

    @After
    public void stopServer() {
        m_tServer.stop();
    }

    /**
     * The saw.dll URL on the port the server actually bound; used as the -online argument and in
     * the expected login-failure message.
     */
    private String url() {
        return "http://localhost:" + m_tServer.getPort() + "/analytics/saw.dll";
    }

    /** Runs the launcher online as Administrator with the password and arguments given; its output (it must end, 0). */
    private String runWithPassword(String sPassword, String... aArgs) throws Exception {
        List<String> tArgs = new ArrayList<String>(Arrays.asList("-online", url(), "-login", "Administrator", "-pwd", sPassword));
        tArgs.addAll(Arrays.asList(aArgs));
        // A fresh empty temp file is passed with the arguments on every run; the returned string
        // is the launcher's output, which the account and password tests search.
        return CatalogManagerLauncherIT.run(m_tTmp.newFile(), tArgs.toArray(new String[0]));
    }

    private String run(String... aArgs) throws Exception {
        return runWithPassword("secret", aArgs);
    }

    private static String read(File tFile) throws Exception {
        return Files.readString(tFile.toPath());
    }

    @Test
    public void reportOnRequestsHasTheirSQLFromTheReportService() throws Exception {
        File tOut = new File(m_tTmp.getRoot(), "requests.txt");
        // "-type Requests" gives one row per criteria column of each request; the remaining
        // arguments are the column headers, in output order.
        run("-cmd", "report", "-o", tOut.getPath(), "-type", "Requests", "Request Name", "Request Path", "Request SQL",
            "Request Criteria Column", "Request Description");
        // Tab-separated: a header line, then one line each for Region and Dollars, with the
        // request's name, path, SQL and description repeated on both.
        assertEquals("Request Name\tRequest Path\tRequest SQL\tRequest Criteria Column\tRequest Description\n"
            + "Revenue\t" + REQUEST + "\t" + SQL + "\tRegion\tRevenue by region\n"
            + "Revenue\t" + REQUEST + "\t" + SQL + "\tDollars\tRevenue by region\n", read(tOut));
    }

    @Test
    public void reportOnDashboardsFollowsPagesToTheirRequests() throws Exception {
        File tOut = new File(m_tTmp.getRoot(), "dashboards.txt");
        // One dashboard with one page that references one request gives a single row; Request Path
        // and Request SQL are reached through page 1's reportRef.
        run("-cmd", "report", "-o", tOut.getPath(), "-type", "Dashboards", "Dashboard Name", "Dashboard Style",
            "Dashboard Page Name", "Request Path", "Request SQL");
        assertEquals("Dashboard Name\tDashboard Style\tDashboard Page Name\tRequest Path\tRequest SQL\n"
            + "Overview\tPlain\tpage 1\t" + REQUEST + "\t" + SQL + "\n", read(tOut));
    }

    @Test
    public void replaceRewritesTheObjectsOnTheServer() throws Exception {
        run("-cmd", "replace", "-old", "Markets.", "-new", "Regions.");
        String sXml = m_tStore.readObject(REQUEST, false);
        // The new formula must be present and no "Markets" may remain anywhere in the stored XML.
        assertTrue(sXml, sXml.contains("formula=\"Regions.Region\"") && !sXml.contains("Markets"));
    }

    @Test
    public void exportWritesTheCaptionsAndGivesTheItemsCaptionIds() throws Exception {
        // The export writes into this folder; the file for the /shared folder is named
        // sharedcaptions.xml.
        File tOut = m_tTmp.newFolder("Export");
        run("-cmd", "export", "-o", tOut.getPath());
        String sCaptions = read(new File(tOut, "sharedcaptions.xml"));
        assertTrue(sCaptions, sCaptions.contains("path=\"" + REQUEST + "\" description=\"Revenue by region\""));
        assertTrue(sCaptions, sCaptions.contains("use=\"reportView\" status=\"new\"><Text>Revenue view</Text>"));
        // The export also writes back to the server: the request gets a Caption property holding
        // its name, and the page's caption gets a captionID beginning "kcap".
        assertTrue(m_tStore.getItem(REQUEST, false).properties.get("Caption").contains("<Text>Revenue</Text>"));
        assertTrue(m_tStore.readObject("/shared/Sales/_portal/Overview/page 1", false).contains("<saw:caption captionID=\"kcap"));
    }

    @Test
    public void archiveAndUnarchiveCopyAFolderThroughAFile() throws Exception {
        File tArchive = new File(m_tTmp.getRoot(), "sales.cat");
        // These commands are run with -experimental, as are the account commands below.
        run("-experimental", "-cmd", "archive", "-p", "/shared/Sales", "-o", tArchive.getPath());
        assertTrue(tArchive.length() > 0);
        // Unarchiving under /users recreates the archived Sales folder there, so REQUEST reappears
        // as /users/Sales/Revenue with the same XML.
        run("-experimental", "-cmd", "unarchive", "-p", "/users", "-input", tArchive.getPath());
        assertEquals(m_tStore.readObject(REQUEST, false), m_tStore.readObject("/users/Sales/Revenue", false));
        // The page's signature survives the archive round trip.
        assertEquals("dashboardpageitem1", m_tStore.getItem("/users/Sales/_portal/Overview/page 1", false).signature);
    }

    @Test
    public void accountCommandsChangeAndReadTheServersAccounts() throws Exception {
        run("-experimental", "-cmd", "createAccount", "-username", "bob");
        // createAccount given only a username makes a user account.
        assertEquals(Account.USER, m_tStore.getAccount("bob").type);
        run("-experimental", "-cmd", "joinGroup", "-group", "Sales Team", "bob");
        assertTrue(m_tStore.isMember("Sales Team", "bob"));
        String sOutput = run("-experimental", "-cmd", "getMembers", "-group", "Sales Team");
        // getMembers prints one "type<TAB>name" line per member; alice comes before bob here.
        assertTrue(sOutput, sOutput.contains("user\talice\nuser\tbob\n"));
        sOutput = run("-experimental", "-cmd", "getGroups", "-member", "bob");
        assertTrue(sOutput, sOutput.contains("group\tSales Team\n"));
        sOutput = run("-experimental", "-cmd", "belongs", "-group", "Sales Team", "-member", "bob");
        // belongs prints its answer on a line of its own.
        assertTrue(sOutput, sOutput.contains("\ntrue\n"));
        run("-experimental", "-cmd", "leaveGroup", "-group", "Sales Team", "bob");
        assertFalse(m_tStore.isMember("Sales Team", "bob"));
        run("-experimental", "-cmd", "renameAccount", "-old", "alice", "-new", "alicia");
        assertNull(m_tStore.getAccount("alice"));
        // The rename keeps the group membership under the new name.
        assertTrue(m_tStore.isMember("Sales Team", "alicia"));
        run("-experimental", "-cmd", "forgetAccount", "-username", "bob");
        assertNull(m_tStore.getAccount("bob"));
    }

    @Test
    public void aWrongPasswordLogsNotOnAndChangesNothing() throws Exception {
        // The XML before the attempt, compared again afterwards.
        String sXml = m_tStore.readObject(REQUEST, false);
        String sOutput = runWithPassword("wrong", "-cmd", "replace", "-old", "Markets.", "-new", "Regions.");
        // A failed login is reported in the output with the URL, and the store is left untouched.
        assertTrue(sOutput, sOutput.contains("Unable to login to " + url()));
        assertEquals(sXml, m_tStore.readObject(REQUEST, false));
    }

    /**
     * Preview of a request: PreviewAction.doRun's steps on the request as the selected node (the selection itself
     * needs the workbench's views): the browser chosen in BrowserManager's preference opens
     * {@code <url>?PreviewGo&Path=...&NQID=<browser session>}; here a script that saves the page it fetches.
     */
    @Test
    public void previewOpensTheRequestsPageInTheChosenBrowser() throws Exception {
        File tPage = new File(m_tTmp.getRoot(), "page.html"), tFetch = m_tTmp.newFile("Fetch.java");
        // Fetch, run by the JDK's java launcher straight from source, downloads a[0] to a[1] +
        // ".part" and then renames it to a[1], so the page file only appears once it is complete
        // and the polling loop below never reads half a page.
        Files.write(tFetch.toPath(), ("public class Fetch { public static void main(String[] a) throws Exception {"
            + " java.nio.file.Files.write(java.nio.file.Path.of(a[1] + \".part\"), java.net.URI.create(a[0]).toURL().openStream().readAllBytes());"
            + " new java.io.File(a[1] + \".part\").renameTo(new java.io.File(a[1])); } }").getBytes(StandardCharsets.UTF_8));
        File tBrowser = m_tTmp.newFile("browser");
        // The browser is a shell script that execs the running JVM's java on Fetch.java with the
        // URL ($1) and the page path; the single quotes keep paths with spaces intact.
        Files.write(tBrowser.toPath(), ("#!/bin/sh\nexec '" + System.getProperty("java.home") + "/bin/java' '" + tFetch + "' \"$1\" '"
            + tPage + "'\n").getBytes(StandardCharsets.UTF_8));
        // If the script cannot be made executable, the browser cannot be launched.
        assertTrue(tBrowser.setExecutable(true));
        // the plug-in's preferences, without the OSGi runtime
        final PreferenceStore tPrefs = new PreferenceStore();
        // The object is not kept in a variable, so it matters only through what constructing it
        // does; tPrefs is the store its getPreferenceStore returns.
        new CatalogmanagerPlugin() {
            public IPreferenceStore getPreferenceStore() {
                return tPrefs;
            }
        };
        // The "browser" preference names the executable BrowserManager starts, here the script.
        tPrefs.setValue("browser", tBrowser.getPath());

        // The cast gives access to SOAPConnectionManager's methods, such as getBrowserSessionID.
        SOAPConnectionManager tConnection = (SOAPConnectionManager) CatalogmanagerPlugin.setOnline(true);
        assertTrue(tConnection.connect(url(), "Administrator", "secret"));
        CMNode tSelected = new CMNode(tConnection.getItemInfo(REQUEST, false), null);
        assertEquals("queryitem1", tSelected.getSig()); // PreviewAction.isEnabled: a request, online
        // The same URL PreviewAction builds: the catalog path is the saw.dll URL, Path is the
        // encoded request path, and NQID ties the browser's request to this logged-on session.
        StringBuffer sURL = new StringBuffer(tConnection.getCatalogPath());
        sURL.append("?PreviewGo&Path=").append(BrowserManager.encode(tSelected.getCatalogPath()));
        sURL.append("&Action=Print&NQID=").append(tConnection.getBrowserSessionID());
        BrowserManager.getInstance().openBrowser(sURL.toString());

        // Waits at most 300 × 100 ms = 30 s for the script to produce the page; if it never
        // appears, the read below fails.
        for (int i = 0; i < 300 && !tPage.exists(); i++)
            Thread.sleep(100);
        // The server's preview page shows the request path as a heading and its SQL in a pre
        // block.
        assertEquals("<html><body><h1>" + REQUEST + "</h1><pre>" + SQL + "</pre></body></html>", read(tPage));
    }
}

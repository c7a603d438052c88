/*
 * Runs the command-line jobs (report, replace, export, archive, unarchive, mergeOut and mergeIn,
 * account and group commands) end to end through the launcher. Each test builds its own catalog
 * folder with catalog(), starts the launcher through CatalogManagerLauncherIT.run, which fails
 * unless the process ends with exit code 0 within two minutes, and then checks the printed output,
 * an output file, or the catalog read back through a new CatalogStore opened after the run. Tests
 * share no state, because the TemporaryFolder rule gives each one its own root, so their order
 * does not matter.
 */
package com.garbeno.analytics.web.catalogmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garbeno.analytics.stubs.catalog.Account;
import com.garbeno.analytics.stubs.catalog.CatalogStore;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The command-line jobs on an offline catalog folder, each run through the launcher as a user runs it
 * (the stand-in native catalog library opens the folder); results are read back with the catalog store.
 */
public class OfflineCommandLineIT {

    /**
     * The second formula escapes its quotes as &quot;, so the request holds "Sales Facts".Dollars;
     * the report test expects that column as its own row with the table name still quoted. The
     * replace test compares readObject against this exact string with one formula swapped, so
     * editing it changes that expectation too.
     */
    private static final String REVENUE = "<saw:report xmlns:saw=\"com.garbeno.analytics.web/report/v1\">"
        + "<saw:criteria subjectArea=\"Paint\"><saw:columns><saw:column formula=\"Markets.Region\"/>"
        + "<saw:column formula=\"&quot;Sales Facts&quot;.Dollars\"/></saw:columns></saw:criteria></saw:report>";
    /**
     * A request with no columns and, where it is written, no properties, so its row in the
     * dashboards report ends with an empty description cell.
     */
    private static final String PROFIT = "<saw:report xmlns:saw=\"com.garbeno.analytics.web/report/v1\">"
        + "<saw:criteria subjectArea=\"Paint\"/></saw:report>";
    /**
     * The archive test drops the first 7 characters ("/shared") to find the dashboard under
     * /users: /users + /Sales/_portal/Sales Dash.
     */
    private static final String DASH = "/shared/Sales/_portal/Sales Dash";

    /**
     * Every catalog, output file, rules file and archive of a test lives under this root, which is
     * new for each test and removed after it.
     */
    @Rule
    public TemporaryFolder m_tTmp = new TemporaryFolder();

    /**
     * A small catalog: /shared/Sales with the request Revenue (two criteria columns, a description) and the
     * dashboard "Sales Dash" whose page Overview shows Revenue; users alice and bob, group Analysts (alice).
     */
    private File catalog() throws Exception {
        // newFolder returns a new empty folder on every call, so one test can build catalog() more
        // than once (mergeOut copies it, unarchive builds a source and then uses a separate empty
        // folder).
        File tFolder = m_tTmp.newFolder();
        CatalogStore tStore = new CatalogStore(tFolder);
        tStore.createFolder(DASH, true, null);
        // The Desc property is what the report shows as Request Description and what export writes
        // as the description; the third argument is the signature later checked after archive and
        // merge.
        tStore.writeObject("/shared/Sales/Revenue", REVENUE, "queryitem1", Map.of("Desc", "Revenue by region"),
            false, false, null);
        // Style Blue and the page reference Overview are what the dashboards report prints as
        // Dashboard Style and Dashboard Page Name.
        tStore.writeObject(DASH + "/dashboard layout", "<sawd:dashboard xmlns:sawd=\"com.garbeno.analytics.web/"
            + "dashboard/v1\" style=\"Blue\"><sawd:dashboardPageRef path=\"Overview\"/></sawd:dashboard>",
            "dashboarditem1", null, false, false, null);
        // The page refers to the request by its path; the dashboards report follows this reference
        // to reach the request's description.
        tStore.writeObject(DASH + "/Overview", "<sawd:dashboardPage xmlns:sawd=\"com.garbeno.analytics.web/"
            + "dashboard/v1\"><sawd:reportRef path=\"/shared/Sales/Revenue\"/></sawd:dashboardPage>",
            "dashboardpageitem1", null, false, false, null);
        tStore.createAccount(new Account("alice", Account.USER));
        tStore.createAccount(new Account("bob", Account.USER));
        tStore.createAccount(new Account("Analysts", Account.GROUP));
        // One member only: after renameAccount the renamed user must still be a member, and after
        // forgetAccount the group must be empty.
        tStore.joinGroup("Analysts", new String[] {"alice"});
        return tFolder;
    }

    /** Runs ../catalogmanager with the arguments, no display; returns what it printed. */
    private String run(String... aArgs) throws Exception {
        // Each call logs into a new temporary file, so the output of one run never mixes with that
        // of an earlier run in the same test.
        return CatalogManagerLauncherIT.run(m_tTmp.newFile(), aArgs);
    }

    /**
     * Adds -f with the catalog and -experimental in front of the job's own arguments; the archive,
     * unarchive, merge and account tests use it, while report, replace and export pass -f
     * themselves without -experimental.
     */
    private String run(File tCatalog, String... aArgs) throws Exception {
        List<String> tArgs = new ArrayList<String>(Arrays.asList("-f", tCatalog.getPath(), "-experimental"));
        tArgs.addAll(Arrays.asList(aArgs));
        return run(tArgs.toArray(new String[0]));
    }

    private static String read(File tFile) throws Exception {
        return Files.readString(tFile.toPath());
    }

    /**
     * Writes the text as UTF-8 into a new temporary file and returns it, for a replace rules file
     * or an archive to unarchive.
     */
    private File write(String sText) throws Exception {
        File tFile = m_tTmp.newFile();
        Files.write(tFile.toPath(), sText.getBytes(StandardCharsets.UTF_8));
        return tFile;
    }

    /**
     * Two criteria columns give two rows under the header; each row repeats the request's folder,
     * subject area, description and owner.
     */
    @Test
    public void reportOfRequestsHasARowPerCriteriaColumn() throws Exception {
        File tCatalog = catalog();
        File tOut = new File(m_tTmp.getRoot(), "requests.txt");
        String sOutput = run("-f", tCatalog.getPath(), "-cmd", "report", "-o", tOut.getPath(), "-distinct",
            "-type", "Requests", "Request Name", "Request Folder", "Request Criteria Table", "Request Criteria Column",
            "Request Criteria Formula", "Request Subject Area", "Request Description", "Owner");

        assertEquals(sOutput, "Request Name\tRequest Folder\tRequest Criteria Table\tRequest Criteria Column\t"
            + "Request Criteria Formula\tRequest Subject Area\tRequest Description\tOwner\n"
            + "Revenue\t/shared/Sales\tMarkets\tRegion\tMarkets.Region\tPaint\tRevenue by region\tAdministrators\n"
            + "Revenue\t/shared/Sales\t\"Sales Facts\"\tDollars\t\"Sales Facts\".Dollars\tPaint\tRevenue by region\t"
            + "Administrators\n", read(tOut));
    }

    @Test
    public void reportOfDashboardsFollowsPagesToTheirRequests() throws Exception {
        File tCatalog = catalog();
        // the page shows a second request, one without a description
        CatalogStore tStore = new CatalogStore(tCatalog);
        // The page is rewritten with a second reference, so the report must give one row for each
        // request the page shows.
        tStore.writeObject("/shared/Sales/Profit", PROFIT, "queryitem1", null, false, false, null);
        tStore.writeObject(DASH + "/Overview", "<sawd:dashboardPage xmlns:sawd=\"com.garbeno.analytics.web/"
            + "dashboard/v1\"><sawd:reportRef path=\"/shared/Sales/Revenue\"/><sawd:reportRef"
            + " path=\"/shared/Sales/Profit\"/></sawd:dashboardPage>", "dashboardpageitem1", null, false, true, null);
        File tOut = new File(m_tTmp.getRoot(), "dashboards.txt");
        String sOutput = run("-f", tCatalog.getPath(), "-cmd", "report", "-o", tOut.getPath(), "-type", "Dashboards",
            "Dashboard Name", "Dashboard Path", "Dashboard Style", "Dashboard Page Name", "Dashboard Page Path",
            "Request Path", "Request Description");

        // Rows follow the order of the references on the page; the Profit row ends with a tab and
        // then the newline, because its description is empty.
        assertEquals(sOutput, "Dashboard Name\tDashboard Path\tDashboard Style\tDashboard Page Name\t"
            + "Dashboard Page Path\tRequest Path\tRequest Description\n"
            + "Sales Dash\t" + DASH + "\tBlue\tOverview\t" + DASH + "/Overview\t/shared/Sales/Revenue\t"
            + "Revenue by region\n"
            + "Sales Dash\t" + DASH + "\tBlue\tOverview\t" + DASH + "/Overview\t/shared/Sales/Profit\t\n", read(tOut));
    }

    @Test
    public void replaceOldByNewRewritesTheObjects() throws Exception {
        File tCatalog = catalog();
        // -old and -new replace literal text in object XML, so the rest of the stored request must
        // come back exactly as REVENUE.
        String sOutput = run("-f", tCatalog.getPath(), "-cmd", "replace", "-old", "Markets.Region",
            "-new", "Markets.District");

        String sXml = new CatalogStore(tCatalog).readObject("/shared/Sales/Revenue", false);
        assertEquals(sOutput, REVENUE.replace("Markets.Region", "Markets.District"), sXml);
    }

    @Test
    public void replaceWithAnInputFileAppliesItsRules() throws Exception {
        File tCatalog = catalog();
        // Two rules applied in order: renameColumn only within subject area Paint, then
        // renameSubjectArea, which renames that same subject area.
        File tRules = write("<actions><action command=\"renameColumn\" subjectArea=\"Paint\""
            + " oldValue=\"Markets.Region\" newValue=\"Markets.Area\"/>"
            + "<action command=\"renameSubjectArea\" oldValue=\"Paint\" newValue=\"Colour\"/></actions>");
        String sOutput = run("-f", tCatalog.getPath(), "-cmd", "replace", "-input", tRules.getPath());

        String sXml = new CatalogStore(tCatalog).readObject("/shared/Sales/Revenue", false);
        // The space before "/>" is expected here, unlike the exact match of the plain replace
        // test, so this job writes the request back in a different form.
        assertTrue(sOutput + sXml, sXml.contains("<saw:column formula=\"Markets.Area\" />"));
        assertFalse(sXml, sXml.contains("Markets.Region"));
        // a later rule still applies to an object that an earlier one changed
        assertTrue(sXml, sXml.contains("subjectArea=\"Colour\"") && !sXml.contains("\"Paint\""));
    }

    @Test
    public void exportWritesTheCaptionsFile() throws Exception {
        File tCatalog = catalog();
        File tOut = m_tTmp.newFolder("Export");
        String sOutput = run("-f", tCatalog.getPath(), "-cmd", "export", "-o", tOut.getPath());

        // the handler writes "<caption of the walked folder>captions.xml" into the -o folder
        File tCaptions = new File(tOut, "sharedcaptions.xml");
        assertTrue(sOutput, tCaptions.isFile());
        String sXml = read(tCaptions);
        assertTrue(sXml, sXml.contains("path=\"/shared/Sales/Revenue\" description=\"Revenue by region\">"));
        assertTrue(sXml, sXml.contains("use=\"Caption\" status=\"new\"><Text>Revenue</Text>"));
        assertTrue(sXml, sXml.contains("use=\"Description\" status=\"new\"><Text>Revenue by region</Text>"));
        assertTrue(sXml, sXml.contains("path=\"" + DASH + "/dashboard layout\">"));
        // the captions are kept with the items for the next (incremental) export
        String sCaption = new CatalogStore(tCatalog).getItem("/shared/Sales/Revenue", false).properties.get("Caption");
        assertTrue(sCaption, sCaption.contains("<Text>Revenue</Text>"));
    }

    @Test
    public void archiveWritesTheFolderToAFile() throws Exception {
        File tCatalog = catalog();
        File tArchive = new File(m_tTmp.getRoot(), "sales.cat");
        // -p names the folder to archive; the whole Sales folder, dashboard included, goes into
        // one file.
        String sOutput = run(tCatalog, "-cmd", "archive", "-p", "/shared/Sales", "-o", tArchive.getPath());

        assertTrue(sOutput, tArchive.isFile());
        CatalogStore tOther = new CatalogStore(m_tTmp.newFolder());
        // Pasting under /users puts the folder at /users/Sales; the checks then show the content
        // and the signature came through the archive unchanged.
        tOther.pasteItem2(read(tArchive), "/users", 1, CatalogStore.OVERWRITE_ALL, null);
        assertEquals(REVENUE, tOther.readObject("/users/Sales/Revenue", false));
        assertEquals("dashboardpageitem1", tOther.getItem("/users" + DASH.substring(7) + "/Overview", false).signature);
    }

    @Test
    public void unarchiveIntoAFolderWithoutCatalogMakesOne() throws Exception {
        // The archive is made directly by the store from a separate catalog; the target folder is
        // empty, and isNew being false afterwards shows the job created a catalog there.
        File tArchive = write(new CatalogStore(catalog()).copyItem2(new String[] {"/shared/Sales"}, true, true, true));
        File tNew = m_tTmp.newFolder();
        String sOutput = run(tNew, "-cmd", "unarchive", "-p", "/shared", "-input", tArchive.getPath(),
            "-acl", "preserve", "-overwrite", "none");

        CatalogStore tStore = new CatalogStore(tNew);
        assertFalse(sOutput, tStore.isNew());
        assertEquals(sOutput, REVENUE, tStore.readObject("/shared/Sales/Revenue", false));
        assertEquals("Revenue by region", tStore.getItem("/shared/Sales/Revenue", false).properties.get("Desc"));
    }

    @Test
    public void mergeOutListsTheChangesAndMergeInAppliesThem() throws Exception {
        File tBaseline = catalog();
        // Baseline, latest and customer start identical; only latest then gains a folder and a
        // request, so both must appear as Added by LATEST.
        File tLatest = copy(tBaseline);
        File tCustomer = copy(tBaseline);
        CatalogStore tStore = new CatalogStore(tLatest);
        tStore.createFolder("/shared/Marketing", false, null);
        tStore.writeObject("/shared/Sales/Profit", PROFIT, "queryitem1", null, false, false, null);
        File tDiffs = new File(m_tTmp.getRoot(), "diffs.txt");
        String sOutput = run(tCustomer, "-cmd", "mergeOut", "-o", tDiffs.getPath(), "-baseline", tBaseline.getPath(),
            "-latest", tLatest.getPath());

        String sDiffs = read(tDiffs);
        assertTrue(sOutput + sDiffs, sDiffs.startsWith("BASELINE=" + tBaseline + "\nLATEST=" + tLatest
            + "\nCUSTOMER=" + tCustomer + "\npath=/\n"));
        // Paths in the differences file are written in lower case, and each entry lists its
        // BASELINE, LATEST and CUSTOMER states, with --- where an object is absent.
        assertTrue(sDiffs, sDiffs.contains("\n/shared/marketing\tAdded\tLATEST\t\nBASELINE\t---\t\n"
            + "LATEST\tFolder\t\tno properties\tAdministrators\tAdministrators=Full Control\t\nCUSTOMER\t---\t\n"));
        assertTrue(sDiffs, sDiffs.contains("\n/shared/sales/profit\tAdded\tLATEST\t\n"));

        // mergeIn opens the CUSTOMER catalog named in the file
        sOutput = run("-experimental", "-cmd", "mergeIn", "-input", tDiffs.getPath());

        CatalogStore tMerged = new CatalogStore(tCustomer);
        assertEquals(sOutput, "Folder", tMerged.getItem("/shared/Marketing", false).type);
        assertEquals(PROFIT, tMerged.readObject("/shared/Sales/Profit", false));
        assertEquals("queryitem1", tMerged.getItem("/shared/Sales/Profit", false).signature);
    }

    /**
     * Files.walk lists each directory before its contents, so copying a directory first creates it
     * empty and its files can then be copied into it; the root itself is skipped because tTo
     * already exists.
     */
    private File copy(File tFrom) throws Exception {
        Path tTo = m_tTmp.newFolder().toPath();
        try (Stream<Path> tFiles = Files.walk(tFrom.toPath())) {
            for (Path tFile : (Iterable<Path>) tFiles::iterator)
                if (!tFile.equals(tFrom.toPath()))
                    Files.copy(tFile, tTo.resolve(tFrom.toPath().relativize(tFile)));
        }
        return tTo.toFile();
    }

    /**
     * The three runs depend on each other: carol is created, then alice becomes alicia, then
     * alicia is forgotten; a new store is opened after each run to read its result.
     */
    @Test
    public void createRenameAndForgetAccounts() throws Exception {
        File tCatalog = catalog();
        String sOutput = run(tCatalog, "-cmd", "createAccount", "-username", "carol");
        assertEquals(sOutput, Account.USER, new CatalogStore(tCatalog).getAccount("carol").type);

        sOutput = run(tCatalog, "-cmd", "renameAccount", "-old", "alice", "-new", "alicia");
        CatalogStore tStore = new CatalogStore(tCatalog);
        assertNull(sOutput, tStore.getAccount("alice"));
        assertTrue(sOutput, tStore.isMember("Analysts", "alicia"));

        sOutput = run(tCatalog, "-cmd", "forgetAccount", "-username", "alicia");
        tStore = new CatalogStore(tCatalog);
        assertNull(sOutput, tStore.getAccount("alicia"));
        assertTrue(sOutput, tStore.getMembers("Analysts").isEmpty());
    }

    @Test
    public void groupMembershipCommands() throws Exception {
        File tCatalog = catalog();
        // Member names follow the options as plain arguments; joinGroup adds the second user to
        // the group.
        String sOutput = run(tCatalog, "-cmd", "joinGroup", "-group", "Analysts", "bob");
        assertTrue(sOutput, new CatalogStore(tCatalog).isMember("Analysts", "bob"));

        sOutput = run(tCatalog, "-cmd", "getMembers", "-group", "Analysts");
        // getMembers prints one "type<tab>name" line per member, here the two users in that order.
        assertTrue(sOutput, sOutput.contains("user\talice\nuser\tbob\n"));

        sOutput = run(tCatalog, "-cmd", "getGroups", "-member", "bob");
        assertTrue(sOutput, sOutput.contains("group\tAnalysts\n"));

        sOutput = run(tCatalog, "-cmd", "belongs", "-group", "Analysts", "-member", "bob");
        assertTrue(sOutput, sOutput.contains("true\n"));

        // leaveGroup takes the member to remove as a plain argument, like joinGroup.
        sOutput = run(tCatalog, "-cmd", "leaveGroup", "-group", "Analysts", "alice");
        assertFalse(sOutput, new CatalogStore(tCatalog).isMember("Analysts", "alice"));
    }
}

/*
 * Runs the clone wizard end to end from a Paint source repository to a Retail target repository
 * built by WizardFixture, with the catalog on the fixture's presentation server. open() writes
 * both repositories and the settings file, builds the wizard on one node, opens its dialog without
 * blocking and presses Next through the configuration and subject area pages, so every test starts
 * on the mapping page. Each test maps source columns to target tree items, presses Finish through
 * WizardFixture.finish, and then checks three things: the cloned objects in the catalog, the
 * target repository file, and the log text shown at the end.
 */
package com.oracle.contentaccelerator;

import static com.oracle.contentaccelerator.WizardFixture.column;
import static com.oracle.contentaccelerator.WizardFixture.esc;
import static com.oracle.contentaccelerator.WizardFixture.map;
import static com.oracle.contentaccelerator.WizardFixture.passwords;
import static com.oracle.contentaccelerator.WizardFixture.request;
import static com.oracle.contentaccelerator.WizardFixture.widgets;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garbeno.analytics.web.catalogmanager.CMNode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Clone wizard as CloneAction opens it on requests or a dashboard page, driven page by page the way
 * CAFWizardDialog goes forward, against repositories run through the stand-in repository tools and a catalog
 * on the stand-in presentation server.
 */
public class CloneWizardTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Made fresh in setUp and stopped in tearDown, which also ends its watchdog.
	 */
	private WizardFixture fixture;
	/**
	 * Set by the last open(); the request test reads this file after Finish to find the column
	 * added to it.
	 */
	private String strTargetRpd;

	/**
	 * Subject area names in their quoted form, the form getCatalogName returns.
	 */
	private static final String SA_PAINT = "\"Paint\"", SA_RETAIL = "\"Retail\"";
	/**
	 * Fully qualified presentation columns of Paint, as the mapping pages list them.
	 */
	private static final String REGION = "\"Paint\"..\"Markets\".\"Region\"", DISTRICT = "\"Paint\"..\"Markets\".\"District\"",
		DOLLARS = "\"Paint\"..\"Sales Facts\".\"Dollars\"";

	@Before
	public void setUp() throws Exception {
		fixture = new WizardFixture(folder.getRoot());
	}

	@After
	public void tearDown() {
		fixture.stop();
	}

	private String sourceRpd() throws Exception {
		// Built from WizardFixture.PAINT, whose Markets table includes the derived column Region
		// Label.
		return fixture.rpd("paint", WizardFixture.repository("Paint", WizardFixture.PAINT));
	}

	private String targetRpd() throws Exception {
		// Stores, the first table, is the dimension joined to Revenue; the test maps Region to
		// Area, District to Zone and Dollars to Amount.
		return fixture.rpd("retail", WizardFixture.repository("Retail", new String[][] {
			{"Stores", "STORES", "Area=AREA:VARCHAR", "Zone=ZONE:VARCHAR"},
			{"Revenue", "REVENUE", "Amount=AMOUNT:DOUBLE"}}));
	}

	private CAFWizardDialog open(CMNode node, String webcatFolder) throws Exception {
		strTargetRpd = targetRpd();
		// The settings are written before the wizard is built; the host and port check below shows
		// the configuration page reads them.
		WizardFixture.settings("ContentAccelerator.properties", "SOURCE_RPD_PATH", sourceRpd(), "TARGET_RPD_PATH", strTargetRpd,
			"TARGET_WEBCAT_HOSTNAME_PORT", fixture.hostPort(), "LOG_FOLDER", folder.newFolder("log").getPath(), "WEBCAT_FOLDER", webcatFolder);
		// as CloneAction.doRun
		CAFWizard wizard = new CAFWizard(new CMNode[] {node});
		wizard.setHelpAvailable(false);
		wizard.setNeedsProgressMonitor(false);
		CAFWizardDialog dialog = new CAFWizardDialog(new Shell(WizardFixture.display()), wizard);
		dialog.create();
		// Non-blocking, so open() returns and the test drives the pages itself on this thread.
		dialog.setBlockOnOpen(false);
		dialog.open();

		// configuration: the repositories and the web catalog come from the settings, the passwords are typed
		assertTrue(dialog.getCurrentPage() instanceof ConfigurationPage);
		// The seventh text field of the configuration page holds the catalog's host and port.
		assertEquals(fixture.hostPort(), widgets(dialog.getCurrentPage().getControl(), Text.class).get(6).getText());
		List<Text> passwords = passwords(dialog.getCurrentPage().getControl());
		// Only the third password field is typed into.
		passwords.get(2).setText(WizardFixture.PASSWORD);
		dialog.nextPressed();
		// subject area: the only one of the target repository
		assertTrue(dialog.getCurrentPage() instanceof CatalogSelectionPage);
		// The target repository has a single subject area, so Next passes this page without a
		// choice being made.
		dialog.nextPressed();
		assertEquals(SA_RETAIL, wizard.getCatalogName());
		assertTrue(dialog.getCurrentPage() instanceof MappingPage);
		return dialog;
	}

	@Test
	public void clonesARequestIntoAnotherSubjectArea() throws Exception {
		// Three columns, one of them the derived Region Label, and a filter on District, a column
		// not shown.
		String strRequest = request(column("c1", "Markets.Region") + column("c2", "\"Markets\".\"Region Label\"")
			+ column("c3", "\"Sales Facts\".\"Dollars\""),
			"<saw:filter subjectArea=\"Paint\"><sawx:expr xsi:type=\"sawx:comparison\" op=\"equal\">"
			+ "<sawx:expr xsi:type=\"sawx:sqlExpression\">Markets.District</sawx:expr><sawx:expr xsi:type=\"xsd:string\">East</sawx:expr>"
			+ "</sawx:expr></saw:filter>");
		// Written with the request signature and returned as the node the wizard opens on.
		CMNode node = fixture.object("/shared/Paint/Region Sales", "queryitem1", strRequest);
		CAFWizardDialog dialog = open(node, "/shared/Retail/Requests");

		// mapping: the columns the request shows ("Region Label" is derived from Region)
		MappingPage mapping = (MappingPage) dialog.getCurrentPage();
		Tree tree = widgets(mapping.getControl(), Tree.class).get(0);
		map(mapping.listPresentationColumns, REGION, tree, "\"Retail\"..\"Stores\".\"Area\"");
		map(mapping.listPresentationColumns, DOLLARS, tree, "\"Retail\"..\"Revenue\".\"Amount\"");
		// Region Label is left unmapped, yet the page still allows Next.
		assertTrue(mapping.canFlipToNextPage());
		dialog.nextPressed();

		// optional mapping: the column only the filter uses
		OptionalMappingPage optional = (OptionalMappingPage) dialog.getCurrentPage();
		// District appears only on this optional page because only the filter uses it; it goes to
		// Zone.
		map(optional.listPresentationColumns, DISTRICT, widgets(optional.getControl(), Tree.class).get(0), "\"Retail\"..\"Stores\".\"Zone\"");
		dialog.nextPressed();

		// target objects: the clone keeps its name; "Region Label" needs a column in the target repository, checked after
		TargetWebcatObjectsPage target = (TargetWebcatObjectsPage) dialog.getCurrentPage();
		// Widgets have no names, so the check box is found by its label text.
		Button check = widgets(target.getControl(), Button.class).stream()
			.filter(b -> "Perform Consistency Check".equals(b.getText())).findFirst().get();
		check.setSelection(true);
		// setSelection fires no event, so the listeners are notified by hand to make the page take
		// the choice.
		check.notifyListeners(SWT.Selection, new Event());
		String strLog = WizardFixture.finish(dialog::finishPressed);

		String strClone = fixture.read("/shared/Retail/Requests/Region Sales");
		assertTrue(strClone, strClone.contains("subjectArea=\"Retail\""));
		assertTrue(strClone, strClone.contains("formula=\"Stores.Area\"") && strClone.contains("formula=\"Revenue.Amount\"")
			&& strClone.contains("Stores.Zone</sawx:expr>"));
		// Region Label comes out as a new Stores column, Auto Gen 1, written escaped inside the
		// formula attribute.
		assertTrue(strClone, strClone.contains(esc("Stores.\"Auto Gen 1\"")));
		// No source subject area, table or column name may remain in the clone.
		assertFalse(strClone, strClone.contains("Paint") || strClone.contains("Markets") || strClone.contains("Dollars"));
		// the target repository got the column for "Region Label", written back through nQXUDMLExec and checked by AdminTool
		assertTrue(new String(Files.readAllBytes(Paths.get(strTargetRpd))).contains("Auto Gen"));
		assertTrue(strLog, strLog.contains("Creating Request : /shared/Retail/Requests/Region Sales"));
		assertTrue(strLog, strLog.contains("Consistency check completed: 0 error(s)."));
		assertTrue(strLog, strLog.contains("CLONING PROCESS COMPLETE"));
	}

	@Test
	public void clonesADashboardPageWithItsRequestAndPrompt() throws Exception {
		// The page's request has no filter, hence the empty string.
		fixture.object("/shared/Paint/Dash/Region Sales", "queryitem1",
			request(column("c1", "Markets.Region") + column("c2", "\"Sales Facts\".\"Dollars\""), ""));
		// A prompt on Markets.Region with the prompt signature; the clone must move it to
		// Stores.Area.
		fixture.object("/shared/Paint/Dash/Region Prompt", "globalfilteritem1", "<saw:globalFilterPrompt"
			+ " xmlns:saw=\"com.garbeno.analytics.web/report/v1\"><saw:prompt subjectArea=\"Paint\" formula=\"Markets.Region\" op=\"equal\"/>"
			+ "</saw:globalFilterPrompt>");
		// The page refers to the prompt and the request by their paths, and lives under the Sales
		// dashboard's _portal folder.
		CMNode page = fixture.object("/shared/Paint/_portal/Sales/Overview", "dashboardpageitem1", "<sawd:dashboardPage"
			+ " xmlns:saw=\"com.garbeno.analytics.web/report/v1\" xmlns:sawd=\"com.garbeno.analytics.web/dashboard/v1\" name=\"page 1\""
			+ " isEmpty=\"false\" xmlVersion=\"200705140\" personalSelections=\"true\"><sawd:dashboardColumn name=\"column.1\">"
			+ "<sawd:dashboardSection name=\"Section 1\"><sawd:globalFilterView name=\"GFP 1\" path=\"/shared/Paint/Dash/Region Prompt\">"
			+ "<saw:caption><saw:text>Region Prompt</saw:text></saw:caption></sawd:globalFilterView>"
			+ "<sawd:reportView display=\"embed\" showView=\"\" links=\"m\" name=\"Report 1\"><saw:caption><saw:text>Region Sales</saw:text>"
			+ "</saw:caption><sawd:reportRef type=\"catalog\" path=\"/shared/Paint/Dash/Region Sales\"/></sawd:reportView>"
			+ "</sawd:dashboardSection></sawd:dashboardColumn></sawd:dashboardPage>");
		CAFWizardDialog dialog = open(page, "/shared/Retail/Dash");

		// mapping: the columns of the page's request and prompt
		MappingPage mapping = (MappingPage) dialog.getCurrentPage();
		Tree tree = widgets(mapping.getControl(), Tree.class).get(0);
		map(mapping.listPresentationColumns, REGION, tree, "\"Retail\"..\"Stores\".\"Area\"");
		map(mapping.listPresentationColumns, DOLLARS, tree, "\"Retail\"..\"Revenue\".\"Amount\"");
		// No optional mapping page follows, since nothing here uses a column beyond the two
		// mapped; the next page is the target objects page.
		dialog.nextPressed();

		// target objects: a dashboard is made for the page, under the root folder of the target folder
		TargetWebcatObjectsPage target = (TargetWebcatObjectsPage) dialog.getCurrentPage();
		List<Text> texts = widgets(target.getControl(), Text.class);
		assertEquals("/shared/Retail/Dash", texts.get(0).getText());
		// The last text field names the new dashboard; the page and its layout are then expected
		// under /shared/Retail/_portal/Retail Sales.
		texts.get(texts.size() - 1).setText("Retail Sales");
		String strLog = WizardFixture.finish(dialog::finishPressed);

		String strRequest = fixture.read("/shared/Retail/Dash/Region Sales");
		assertTrue(strRequest, strRequest.contains("formula=\"Stores.Area\"") && strRequest.contains("formula=\"Revenue.Amount\""));
		String strPrompt = fixture.read("/shared/Retail/Dash/Region Prompt");
		assertTrue(strPrompt, strPrompt.contains("subjectArea=\"Retail\" formula=\"Stores.Area\""));
		String strPage = fixture.read("/shared/Retail/_portal/Retail Sales/Overview");
		// Both references now point at the cloned objects, and no Paint path remains in the page.
		assertTrue(strPage, strPage.contains("path=\"/shared/Retail/Dash/Region Sales\"") && strPage.contains("path=\"/shared/Retail/Dash/Region Prompt\""));
		assertFalse(strPage, strPage.contains("/shared/Paint"));
		String strLayout = fixture.read("/shared/Retail/_portal/Retail Sales/dashboard layout");
		// The layout written beside the page refers to it by its name, Overview.
		assertTrue(strLayout, strLayout.contains("path=\"Overview\""));
		assertTrue(strLog, strLog.contains("Creating Dashboard Prompt : /shared/Retail/Dash/Region Prompt"));
		assertTrue(strLog, strLog.contains("Creating Dashboard Page : /shared/Retail/_portal/Retail Sales/Overview"));
		assertTrue(strLog, strLog.contains("CLONING PROCESS COMPLETE"));
	}
}

/*
 * Builds a small catalog holding a folder, two requests and a filter, gives one request a
 * description and another an owner, then runs the search under different criteria and compares the
 * paths reported. search() builds a SearchHandler whose matches reach an anonymous table view that
 * records their paths, walks /shared with system items included, and returns a copy of what was
 * recorded. The expected lists also fix the order the walk visits items in. The test is skipped
 * when no DISPLAY is set.
 */
package com.garbeno.analytics.web.catalogmanager.tools;

import static org.junit.Assert.assertEquals;

import com.garbeno.analytics.stubs.catalog.Account;
import com.garbeno.analytics.stubs.catalog.CatalogStore;
import com.garbeno.analytics.web.catalogmanager.CMNode;
import com.garbeno.analytics.web.catalogmanager.CatalogTableView;
import com.garbeno.analytics.web.catalogmanager.TestCatalogs;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.widgets.Display;
import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Search perspective's search: the criteria of CatalogSearchView, SearchHandler walking the table view's
 * folder and handing its matches to the table view (on the display thread, hence a display: .ci/run has one).
 */
public class SearchHandlerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Filled by the table view below and cleared at the start of every search, so each result
	 * holds one run's matches only.
	 */
	private final List<String> m_aFound = new ArrayList<String>();
	private final CatalogTableView m_tTable = new CatalogTableView() {
		public void addSearchResult(CMNode tNode) {
			m_aFound.add(tNode.getCatalogPath());
		}
	};

	private List<String> search(String sText, Set<String> aSigs, int nOptions) {
		// A null text gives a null pattern; otherwise the text is compiled case-insensitively,
		// which is how lower-case "dollars" finds Measures.Dollars.
		SearchHandler tSearch = new SearchHandler(sText == null ? null : Pattern.compile(sText, Pattern.CASE_INSENSITIVE), m_tTable);
		if (aSigs != null)
			tSearch.setSigs(new HashSet<String>(aSigs));
		// Zero leaves the handler's options unset; the first two searches show the text is then
		// looked for in the object's content.
		if (nOptions != 0)
			tSearch.setSearchOptions(nOptions);
		m_aFound.clear();
		CatalogWalker tWalker = new CatalogWalker(tSearch, new NullProgressMonitor());
		tWalker.dontSkipSystem();
		tWalker.walk("/shared");
		// Copied so that the next search's clear does not change a list already returned.
		return new ArrayList<String>(m_aFound);
	}

	@Test
	public void theCriteriaPickTheMatchingItems() throws Exception {
		Assume.assumeTrue("needs a display", System.getenv("DISPLAY") != null);
		// Makes the default display on this thread, where the table view receives the results.
		Display.getDefault();
		File tFolder = tmp.newFolder("cat");
		CatalogStore tStore = TestCatalogs.create(tFolder);
		tStore.createAccount(new Account("alice", Account.USER));
		tStore.createFolder("/shared/Sales", false, null);
		tStore.writeObject("/shared/Sales/Revenue", TestCatalogs.request("Paint", "Measures.Dollars"), "queryitem1",
				Map.of("Desc", "Money made"), false, false, null);
		tStore.writeObject("/shared/Sales/Units", TestCatalogs.request("Paint", "Measures.Units"), "queryitem1", null,
				false, false, null);
		tStore.writeObject("/shared/Sales/Big sales", "<saw:filter xmlns:saw=\"com.garbeno.analytics.web/report/v1\">"
				+ "Measures.Dollars &gt; 100</saw:filter>", "filteritem1", null, false, false, null);
		// alice must exist as an account before she can own Units; she owns nothing else, so the
		// owner search finds only Units.
		tStore.takeOwnership(new String[] {"/shared/Sales/Units"}, "alice", false);
		TestCatalogs.open(tFolder);

		// text anywhere in the object (no option ticked), then only in some types
		assertEquals(List.of("/shared/Sales/Big sales", "/shared/Sales/Revenue"), search("dollars", null, 0));
		// Restricting to queryitem1 drops Big sales, whose signature is filteritem1.
		assertEquals(List.of("/shared/Sales/Revenue"), search("dollars", Set.of("queryitem1"), 0));
		// Advanced Search: name, description, owner
		assertEquals(List.of("/shared/Sales", "/shared/Sales/Big sales"), search("sales", null, 1));
		// Option 2 finds Revenue through its Desc property "Money made".
		assertEquals(List.of("/shared/Sales/Revenue"), search("money", null, 2));
		assertEquals(List.of("/shared/Sales/Units"), search("alice", null, 8));
		// no text: every item of the chosen types
		assertEquals(List.of("/shared", "/shared/Sales"), search(null, Set.of("Folder"), 0));
	}
}

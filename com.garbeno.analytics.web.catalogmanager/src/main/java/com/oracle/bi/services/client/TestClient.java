/*
 * Saves a hard-coded dashboard page definition through a catalog web-service client as a one-off
 * manual run. It first opens the normal and exception log files, then builds a WSClient aimed at a
 * local instance. It hands that client, the page XML and a catalog path to
 * TemplateHelper.saveDashboardPrompt. Any failure is printed, and the log handler is shut down
 * afterwards in every case.
 */
package com.oracle.bi.services.client;

import com.oracle.logger.LogHandler;
import com.oracle.templates.TemplateHelper;

public class TestClient {
	public static void main(String[] args) {
		try
		{
			location : {
				// Logging is opened before the client is built, so anything logged while the
				// client is constructed or the page is saved has a destination; the matching
				// LogHandler.shutdown sits in the finally block.
				LogHandler.initialize("C:\\OracleBI\\web\\catalogmanager\\log\\CAF.log");
				LogHandler.initializeExcLog("C:\\OracleBI\\web\\catalogmanager\\log\\CAF_Exception.log");
				
				WSClient wsClient = new WSClient();
				// The target is given as a host:port string. No login is called on this client in
				// this method before it is passed on.
				wsClient.setTargetInstance("localhost:9704");
				
				// A complete dashboard page with three columns. Its sections embed one global
				// filter view and several catalog report references, each given by an absolute
				// /shared path.
				String strXML = "<?xml version=\"1.0\" encoding=\"utf-8\"?><sawd:dashboardPage xmlns:saw=\"com.garbeno.analytics.web/report/v1\" xmlns:sawd=\"com.garbeno.analytics.web/dashboard/v1\" name=\"page.1\" isEmpty=\"false\" xmlVersion=\"200504150\" duid=\"fnf5lc54aacnlbjt\" personalSelections=\"true\"><sawd:dashboardColumn name=\"column.1\" duid=\"ceuijdmmill2l76a\"><saw:displayFormat/><sawd:dashboardSection name=\"Section 4\" duid=\"080jk856eqbbkaf5\"><sawd:globalFilterView name=\"GFP 3\" path=\"/shared/Paint Demo/Sales Summaries/Brand Analysis/GF - Year &amp; Finish\" duid=\"5l2f139u5n4lfnc9\"><saw:caption><saw:text>GF - Year &amp; Finish</saw:text></saw:caption></sawd:globalFilterView></sawd:dashboardSection></sawd:dashboardColumn><sawd:dashboardColumn name=\"column.2\" duid=\"imlcnvg4dftit4hv\" break=\"column\"><saw:displayFormat width=\"300\"/><sawd:dashboardSection name=\"Section 3\" duid=\"bb1oguv8mijjhrhq\" showHeading=\"false\"><saw:caption><saw:text>Current Year Summaries</saw:text></saw:caption><sawd:reportView display=\"embed\" showView=\"\" links=\"m\" name=\"Report 4\" duid=\"to31q3kk63ec8c40\"><saw:caption><saw:text>Sales Summary for Current Year</saw:text></saw:caption><sawd:reportRef type=\"catalog\" path=\"/shared/Paint Demo/Sales Summaries/Brand Analysis/Sales Summary for Current Year\"/></sawd:reportView><sawd:reportView display=\"embed\" showView=\"\" links=\"m\" name=\"Report 6\" duid=\"ddi74r9f55jusv6t\"><saw:caption><saw:text>Color Summary for Current Year</saw:text></saw:caption><sawd:reportRef type=\"catalog\" path=\"/shared/Paint Demo/Sales Summaries/Brand Analysis/Color Summary for Current Year\"/></sawd:reportView></sawd:dashboardSection></sawd:dashboardColumn><sawd:dashboardColumn name=\"column.3\" duid=\"bg9r8vftmdb6569t\"><sawd:dashboardSection name=\"Section 2\" duid=\"m727vc9tqu23tep5\"><saw:caption><saw:text>Regional and Finish Trends</saw:text></saw:caption><sawd:reportView display=\"embed\" showView=\"\" links=\"mfd\" name=\"Report 8\" duid=\"2qfntggda6472pjn\"><saw:caption><saw:text>Sales by Brand for Current Year Trend</saw:text></saw:caption><sawd:reportRef type=\"catalog\" path=\"/shared/Paint Demo/Sales Summaries/Brand Analysis/Sales by Brand for Current Year Trend\"/></sawd:reportView></sawd:dashboardSection><sawd:dashboardSection name=\"Section 5\" duid=\"qtlprj76ur4i544t\"><sawd:reportView display=\"embed\" showView=\"\" links=\"md\" name=\"Report 10\" duid=\"043hte97de5n4v32\"><saw:caption><saw:text>Finish Sales Trend for Current Year</saw:text></saw:caption><sawd:reportRef type=\"catalog\" path=\"/shared/Paint Demo/Sales Summaries/Brand Analysis/Finish Sales Trend for Current Year\"/></sawd:reportView><sawd:reportView display=\"embed\" showView=\"Chart\" links=\"m\" name=\"Report 4(1)\" duid=\"huhvs5f2kbb315vd\"><saw:caption><saw:text>Finish Sales Trend Targets</saw:text></saw:caption><sawd:reportRef type=\"catalog\" path=\"/shared/Paint Demo/Sales Summaries/Brand Analysis/Finish Sales Trend Targets\"/></sawd:reportView></sawd:dashboardSection></sawd:dashboardColumn></sawd:dashboardPage>";
				// The catalog path, the page XML, the client and a user name are handed over
				// together; what gets written is decided inside the helper.
				TemplateHelper.saveDashboardPrompt("/shared/sampleuser/GF - Year & Finish", strXML, wsClient, "Administrator", "");
				
			}		
		}
		catch(Throwable e)
		{
			// Catching Throwable also catches Errors, and they are only printed, so main returns
			// normally instead of ending with an uncaught exception.
			e.printStackTrace();
		}
		finally
		{
			// This runs after both success and failure, so the log files opened above are always
			// shut down.
			LogHandler.shutdown();
		}
	}	
}

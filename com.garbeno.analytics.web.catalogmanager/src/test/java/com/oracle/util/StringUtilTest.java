/*
 * Tests the string helpers that quote, build and parse qualified names, pull column references out
 * of report and repository formulas, and rewrite formulas through a name mapping. Each test is a
 * set of plain examples that pin down the exact strings these helpers return.
 */
package com.oracle.util;

import static org.junit.Assert.assertEquals;

import com.oracle.repository.RepositoryHelper;
import com.oracle.xudml.bindings.PresentationTableT;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void qualifiedNamesQuoteEachPartOnce() {
        // An unquoted name gets quotes, and an already quoted one is returned as is, so repeated
        // calls never double the quotes.
        assertEquals("\"Paint\"", StringUtil.addDoubleQuotes("Paint", false));
        assertEquals("\"Paint\"", StringUtil.addDoubleQuotes("\"Paint\"", false));
        // Only the new last part is quoted; it is joined to the already quoted parent with a dot.
        assertEquals("\"Paint\".\"Time\".\"Year\"", StringUtil.generateQualifiedName("\"Paint\".\"Time\"", "Year", false));

        // a presentation table under its subject area: the empty container collapses to ".."
        PresentationTableT table = new PresentationTableT();
        table.setName("Markets");
        table.setParentName("\"Paint\".\"\"");
        assertEquals("\"Paint\"..\"Markets\"", RepositoryHelper.getQualifiedName(table));
    }

    @Test
    public void reportDependenciesAreQuotedTableColumnPairs() {
        // The formula mixes unquoted, partly quoted and fully quoted references, repeats columns
        // and has a dot inside a string literal. The expected list holds each table and column
        // pair once, fully quoted, in order of first appearance, and leaves out 'East.Coast'.
        String strFormula = "CASE WHEN Markets.Region = 'East.Coast' THEN SUM(\"Sales Measures\".\"Dollars\") "
                          + "ELSE \"Sales Measures\".Dollars * 1.5 END || \"Markets\".\"Region\"";
        assertEquals(Arrays.asList("\"Markets\".\"Region\"", "\"Sales Measures\".\"Dollars\""),
                     StringUtil.getReportDependencies(strFormula));
        // The subject area is dropped, and quotes are removed from parts that need none; "Sales
        // Facts", which has a space, keeps its quotes.
        assertEquals("Markets.Region", StringUtil.toReportFormat("\"Paint\"..\"Markets\".\"Region\""));
        assertEquals("\"Sales Facts\".Dollars", StringUtil.toReportFormat("\"Paint\"..\"Sales Facts\".\"Dollars\""));
    }

    @Test
    public void repositoryExpressionDependencies() {
        // Dollars appears twice but is listed once here, while the physical call below returns
        // both occurrences.
        assertEquals(Arrays.asList("\"Paint\".\"Sales\".\"Dollars\"", "\"Paint\".\"Sales\".\"Units\""),
                     StringUtil.getLogicalDependencies("\"Paint\".\"Sales\".\"Dollars\" / \"Paint\".\"Sales\".\"Units\" + \"Paint\".\"Sales\".\"Dollars\""));
        // physical columns come back as the physical layer keys them, an empty catalog as ".."
        assertEquals(Arrays.asList("\"Paint DB\"..\"dbo\".\"SALES\".\"DOLLARS\"", "\"Paint DB\"..\"dbo\".\"SALES\".\"DOLLARS\""),
                     StringUtil.getPhysicalColumns("\"Paint DB\".\"\".\"dbo\".\"SALES\".\"DOLLARS\" + \"Paint DB\"..\"dbo\".\"SALES\".\"DOLLARS\""));
    }

    @Test
    public void applyMappingReplacesLongestKeyOnce() {
        HashMap mapMapping = new HashMap();
        mapMapping.put("Markets.Region", "Geography.Area");
        mapMapping.put("Markets.Region Code", "Geography.Area Code");
        mapMapping.put("Geography.Area", "Geography.Zone");
        // "Markets.Region Code" takes its own mapping instead of the shorter "Markets.Region"
        // key's value plus " Code". The "Geography.Area" produced by one replacement is not mapped
        // again to Zone; only the original "Geography.Area" is.
        assertEquals("<c formula=\"Geography.Area Code\"/><c formula=\"Geography.Area\"/><c formula=\"Geography.Zone\"/>",
                     StringUtil.applyMapping("<c formula=\"Markets.Region Code\"/><c formula=\"Markets.Region\"/><c formula=\"Geography.Area\"/>", mapMapping));
    }

    @Test
    public void wordCaseAndRootFolder() {
        // Underscores become spaces, and each word keeps a capital first letter with the rest
        // lowered, as AUTO_GEN_12 becomes Auto Gen 12.
        assertEquals("Auto Gen 12", StringUtil.toWordCase("AUTO_GEN_12"));
        // The hyphen is kept, "REGION" after it becomes "Region", and the words that are already
        // separated by spaces come back unchanged.
        assertEquals("Markets-Region Key Count Distinct", StringUtil.toWordCase("Markets-REGION_KEY_Count Distinct"));
        // The root folder is the first two path segments, here /shared and the folder under it.
        assertEquals("/shared/Paint Demo", StringUtil.getRootFolder("/shared/Paint Demo/Brand Analysis/Sales"));
    }
}

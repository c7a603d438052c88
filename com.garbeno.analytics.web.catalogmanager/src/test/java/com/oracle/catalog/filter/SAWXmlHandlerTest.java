/*
 * Checks two rewrites of a report's filter XML: removeSavedFilter drops references to saved
 * filters, and processFilter drops conditions on the columns named in a map. Each input is HEAD, a
 * filter body built by comparison and and, then TAIL. A filter left with nothing is removed
 * entirely while the report's columns stay. Input with nothing to drop comes back as the very same
 * String object.
 */
package com.oracle.catalog.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

public class SAWXmlHandlerTest {

    /**
     * Opens the report, its criteria with the columns Markets.Region and Periods.Year, and the
     * filter; the columns sit outside the filter, so they should survive whatever is dropped from
     * it.
     */
    private static final String HEAD = "<saw:report xmlns:saw=\"com.garbeno.analytics.web/report/v1\" "
            + "xmlns:sawx=\"com.garbeno.analytics.web/expression/v1\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
            + "<saw:criteria subjectArea=\"&quot;Paint&quot;\"><saw:columns>"
            + "<saw:column columnID=\"c1\" formula=\"Markets.Region\"/><saw:column columnID=\"c2\" formula=\"Periods.Year\"/>"
            + "</saw:columns><saw:filter subjectArea=\"&quot;Paint&quot;\">";
    private static final String TAIL = "</saw:filter></saw:criteria></saw:report>";

    /**
     * An equal comparison of a column expression, given as SQL text, with a string value.
     */
    private static String comparison(String strColumn, String strValue) {
        return "<sawx:expr xsi:type=\"sawx:comparison\" op=\"equal\">"
                + "<sawx:expr xsi:type=\"sawx:sqlExpression\">" + strColumn + "</sawx:expr>"
                + "<sawx:expr xsi:type=\"xsd:string\">" + strValue + "</sawx:expr></sawx:expr>";
    }

    private static String and(String strLeft, String strRight) {
        return "<sawx:expr xsi:type=\"sawx:logical\" op=\"and\">" + strLeft + strRight + "</sawx:expr>";
    }

    private static final String SAVED = "<sawx:expr xsi:type=\"sawx:savedFilter\" path=\"/shared/Paint Demo/Filters/East\"/>";

    @Test
    public void savedFilterReferencesAreDropped() throws Exception {
        // An and of the Year condition and the saved filter; once the saved filter goes, the and
        // is replaced by the Year condition alone.
        String strXML = SAWXmlHandler.removeSavedFilter(HEAD + and(comparison("Periods.Year", "2001"), SAVED) + TAIL);
        assertFalse(strXML, strXML.contains("savedFilter"));
        assertFalse("the and of one condition gives way to it", strXML.contains("sawx:logical"));
        assertTrue(strXML, strXML.contains("Periods.Year</sawx:expr>"));

        // a filter that was only the saved filter goes altogether; the columns stay
        strXML = SAWXmlHandler.removeSavedFilter(HEAD + SAVED + TAIL);
        assertFalse(strXML, strXML.contains("saw:filter"));
        assertTrue(strXML, strXML.contains("formula=\"Markets.Region\""));

        String strPlain = HEAD + comparison("Periods.Year", "2001") + TAIL;
        // assertSame rather than assertEquals: without a saved filter the input string itself is
        // returned.
        assertSame(strPlain, SAWXmlHandler.removeSavedFilter(strPlain));
    }

    @Test
    public void filtersOnUnmappedColumnsAreDropped() throws Exception {
        // Each key maps to itself; the column is given both with plain quotes and with &quot;
        // entities.
        HashMap mapUnmapped = new HashMap();
        mapUnmapped.put("\"Markets\".\"Region\"", "\"Markets\".\"Region\"");
        mapUnmapped.put("&quot;Markets&quot;.&quot;Region&quot;", "&quot;Markets&quot;.&quot;Region&quot;");

        // written unquoted, and inside a formula
        String strXML = SAWXmlHandler.processFilter(HEAD + and(comparison("Markets.Region", "East"),
                and(comparison("Periods.Year", "2001"), comparison("UPPER(\"Markets\".\"Region\")", "WEST"))) + TAIL, mapUnmapped);
        // Both the bare Markets.Region condition and the UPPER(...) one around the quoted name are
        // gone, while the Year condition stays.
        assertFalse(strXML, strXML.contains("Region</sawx:expr>") || strXML.contains("Region\")</sawx:expr>"));
        assertTrue(strXML, strXML.contains("Periods.Year</sawx:expr>"));
        assertTrue("the request's own columns stay", strXML.contains("formula=\"Markets.Region\""));

        strXML = SAWXmlHandler.processFilter(HEAD + comparison("\"Markets\".\"Region\"", "East") + TAIL, mapUnmapped);
        // A filter whose only condition is on an unmapped column is removed whole.
        assertFalse(strXML, strXML.contains("saw:filter"));

        String strOther = HEAD + comparison("Markets.\"Region District\"", "East") + TAIL;
        // "Region District" is another column, so nothing matches and the same string object comes
        // back, although it contains "Markets".
        assertSame(strOther, SAWXmlHandler.processFilter(strOther, mapUnmapped));
    }
}

/*
 * JUnit tests that write small repository XML documents into a temporary folder, load them through
 * GenericRepository and check lookups across the presentation, logical and physical layers, as
 * well as RepositoryHelper's comparison, cloning and aggregation helpers. Each test builds its own
 * repositories through load, so the tests share no state beyond the TemporaryFolder rule.
 * repositoryXML supplies the base document, and the formula test edits that text by string
 * replacement before loading it.
 */
package com.oracle.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.oracle.xudml.bindings.PhysicalTableT;
import com.oracle.xudml.bindings.PresentationTableT;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GenericRepositoryTest {

    /**
     * JUnit gives each test a fresh directory and removes it afterwards; within one test, every
     * loaded file needs a distinct name because newFile refuses a file that already exists.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // A small repository as nQXUDMLGen writes it: one physical column mapped to a logical and a
    // presentation column, a derived measure and a column an earlier clone generated
    private static String repositoryXML(String strPresentationName) {
        // The quote entity lets qualified names such as "Paint"."Markets" sit inside XML
        // attributes and Expr text, where the parser turns it back into a double quote.
        String q = "&quot;";
        // Only the presentation column's name varies between calls. Its RefLogicalColumn always
        // points at the logical Region column, so two documents built with different names map to
        // the same logical column.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Repository><DECLARE>"
            + "<Database name=\"Paint DB\" id=\"3023:1\"/>"
            + "<PhysicalTable name=\"MARKETS\" parentName=\"" + q + "Paint DB" + q + ".." + q + "dbo" + q + "\" id=\"3001:1\"/>"
            + "<PhysicalColumn name=\"REGION\" parentName=\"" + q + "Paint DB" + q + ".." + q + "dbo" + q + "." + q + "MARKETS" + q + "\""
            + " id=\"3003:1\" dataType=\"VARCHAR\" nullable=\"true\" precision=\"30\"/>"
            + "<BusinessModel name=\"Paint\" id=\"2000:1\"/>"
            + "<LogicalTable name=\"Markets\" parentName=\"" + q + "Paint" + q + "\" id=\"2035:1\"/>"
            + "<LogicalColumn name=\"Region\" parentName=\"" + q + "Paint" + q + "." + q + "Markets" + q + "\" id=\"2006:1\"/>"
            + "<LogicalColumn name=\"Auto Gen 3\" parentName=\"" + q + "Paint" + q + "." + q + "Markets" + q + "\" id=\"2006:2\"/>"
            + "<LogicalColumn name=\"Region Label\" parentName=\"" + q + "Paint" + q + "." + q + "Markets" + q + "\" id=\"2006:3\" isDerived=\"true\">"
            + "<Expr>'Region ' || " + q + "Paint" + q + "." + q + "Markets" + q + "." + q + "Region" + q + "</Expr></LogicalColumn>"
            + "<ColumnMapping><RefLogicalTableSource qualifiedName=\"" + q + "Paint" + q + "." + q + "Markets" + q + "." + q + "MARKETS" + q + "\"/>"
            + "<LogicalColumn><Expr>" + q + "Paint" + q + "." + q + "Markets" + q + "." + q + "Region" + q + "</Expr></LogicalColumn>"
            + "<Expr>" + q + "Paint DB" + q + "." + q + q + "." + q + "dbo" + q + "." + q + "MARKETS" + q + "." + q + "REGION" + q + "</Expr></ColumnMapping>"
            + "<PresentationCatalog name=\"Paint\" id=\"4004:1\"><RefBusinessModel qualifiedName=\"" + q + "Paint" + q + "\"/></PresentationCatalog>"
            + "<PresentationTable name=\"Markets\" parentName=\"" + q + "Paint" + q + "." + q + q + "\" id=\"4008:1\"/>"
            + "<PresentationColumn name=\"" + strPresentationName + "\" parentName=\"" + q + "Paint" + q + ".." + q + "Markets" + q + "\" id=\"4010:1\">"
            + "<RefLogicalColumn qualifiedName=\"" + q + "Paint" + q + "." + q + "Markets" + q + "." + q + "Region" + q + "\" id=\"2006:1\"/></PresentationColumn>"
            + "</DECLARE></Repository>";
    }

    private GenericRepository load(String strPresentationName) throws Throwable {
        // The file is named after the presentation column, so calling load("Region") twice in one
        // test would collide in the temporary folder.
        return load(strPresentationName, repositoryXML(strPresentationName));
    }

    /**
     * Writes the XML as UTF-8 bytes and hands the file path to GenericRepository, which reads it
     * in its constructor.
     */
    private GenericRepository load(String strName, String strXML) throws Throwable {
        File file = folder.newFile(strName + ".xml");
        Files.write(file.toPath(), strXML.getBytes(StandardCharsets.UTF_8));
        return new GenericRepository(file.getPath());
    }

    @Test
    public void readsTheLayersByQualifiedName() throws Throwable {
        GenericRepository repository = load("Region");

        assertNotNull(repository.getPresentationLayer().getCatalogByName("Paint"));
        // The presentation name carries an empty middle part ("Paint".."Markets"), while the
        // logical name it resolves to has three parts.
        assertEquals("\"Paint\".\"Markets\".\"Region\"", repository.getPresentationLayer().getLogicalColumnName("\"Paint\"..\"Markets\".\"Region\""));
        // presentation -> logical -> column mapping -> physical column
        assertEquals("VARCHAR", repository.getPresentationDatatype("\"Paint\"..\"Markets\".\"Region\""));
        // The Expr of Region Label references only Region, so the dependency map is expected to
        // hold exactly that one key.
        assertEquals(Collections.singleton("\"Paint\".\"Markets\".\"Region\""),
                     repository.getLogicalLayer().getDependencies("\"Paint\".\"Markets\".\"Region Label\"", false).keySet());
        // the next generated column follows "Auto Gen 3"
        assertEquals(4, repository.getGeneratedColumnSeq());
        // The test expects the returned qualified name to be "Auto Gen 4" under the given table,
        // one past the existing "Auto Gen 3".
        assertEquals("\"Paint\".\"Markets\".\"Auto Gen 4\"",
                     repository.getLogicalLayer().createDerivedColumn("AUTO_GEN_4", "", "1", "\"Paint\".\"Markets\""));
        // Confirms the created column is registered in the logical layer and can be found again by
        // that qualified name.
        assertTrue(repository.getLogicalLayer().isColumnExists("\"Paint\".\"Markets\".\"Auto Gen 4\""));
    }

    @Test
    public void modificationsAreRenamedPresentationColumns() throws Throwable {
        // The two repositories differ only in one presentation column name, so the expected result
        // is a single entry mapping the old qualified name to the new one.
        HashMap mapChanges = RepositoryHelper.getModifications(load("Region"), load("Area"));
        assertEquals(Collections.singletonMap("\"Paint\"..\"Markets\".\"Region\"", "\"Paint\"..\"Markets\".\"Area\""), mapChanges);
    }

    @Test
    public void createdJoinsAndCatalogsGetIdsAndADeletedDetailTableTakesItsJoinAlong() throws Throwable {
        GenericRepository repository = load("Region");
        PhysicalLayer physical = repository.getPhysicalLayer();
        PhysicalTableT markets = physical.getTableByQName("\"Paint DB\"..\"dbo\".\"MARKETS\"");
        // Two aliases of MARKETS are created, each joined with a different expression, so that
        // removing one join is observable through the count.
        PhysicalTableT alias1 = physical.aliasTable(markets), alias2 = physical.aliasTable(markets);
        physical.createComplexJoin(markets, alias1, "1 = 1");
        physical.createComplexJoin(markets, alias2, "2 = 2");
        assertEquals(2, physical.getComplexJoins().size());

        // Deleting alias1 must also drop its join, leaving only the join to alias2, so the count
        // falls from 2 to 1.
        physical.deleteTable(alias1);
        assertEquals(1, physical.getComplexJoins().size());
        assertFalse(physical.isTableExists(RepositoryHelper.getQualifiedName(alias1)));

        // a folder in a subject area that isn't there yet: the new catalog's id is the folder's parent id
        PresentationLayer presentation = repository.getPresentationLayer();
        String strTable = presentation.createTable("Colour", "Paint", "Auto Gen Folder", "");
        PresentationTableT table = presentation.getTableByQName(strTable);
        assertNotNull(table.getParentId());
        // The table's parent id must equal the id of the newly created Colour catalog.
        assertEquals(presentation.getCatalogByName("Colour").getId(), table.getParentId());
    }

    @Test
    public void aFormulaOnALeafDerivedColumnIsClonedIntoTheTargetSubjectArea() throws Throwable {
        // the subject area "Paint Sales" shows the business model "Paint"; "Twice Two" reads "Two", a constant
        String q = "&quot;";
        // Both derived columns are inserted before ColumnMapping so they are declared inside
        // Markets, and the catalog is renamed to give the subject area a name distinct from the
        // business model.
        String strXML = repositoryXML("Region").replace("<PresentationCatalog name=\"Paint\"", "<PresentationCatalog name=\"Paint Sales\"")
            .replace("<ColumnMapping>", "<LogicalColumn name=\"Two\" parentName=\"" + q + "Paint" + q + "." + q + "Markets" + q + "\" id=\"2006:4\" isDerived=\"true\"><Expr>2</Expr></LogicalColumn>"
                + "<LogicalColumn name=\"Twice Two\" parentName=\"" + q + "Paint" + q + "." + q + "Markets" + q + "\" id=\"2006:5\" isDerived=\"true\">"
                + "<Expr>" + q + "Paint" + q + "." + q + "Markets" + q + "." + q + "Two" + q + " * 2</Expr></LogicalColumn><ColumnMapping>");
        // The same XML is loaded under two file names, so source and target start out identical.
        GenericRepository source = load("Source", strXML), target = load("Target", strXML);
        HashMap mapDependencies = new HashMap();

        // mapDependencies is filled by the call, keyed by source qualified names, with the names
        // of the target columns as values.
        assertTrue(RepositoryHelper.generateDependencyTargets("Paint Sales", "Paint Sales", source, target,
                                                              "\"Paint\".\"Markets\".\"Twice Two\"", mapDependencies));
        String strTwo = (String) mapDependencies.get("\"Paint\".\"Markets\".\"Two\"");
        // The clone of Two must keep its constant formula "2" in the target.
        assertEquals("2", target.getLogicalLayer().getColumnByQName(strTwo).getExpr());
    }

    @Test
    public void aggregationsMatchOnlyWithTheSameRuleForTheMappedDimension() {
        // The Map.of results are copied into HashMaps because Map.of returns an immutable map and
        // the helper takes HashMap arguments.
        HashMap mapTemplate = new HashMap(Map.of("\"Paint\".\"Time\"", "SUM"));
        HashMap mapMapping = new HashMap(Map.of("\"Paint\".\"Time\"", "\"Sales\".\"Calendar\""));
        // mapMapping translates the template dimension "Paint"."Time" to "Sales"."Calendar". SUM
        // against SUM matches, while SUM against MAX on the next line does not.
        assertTrue(RepositoryHelper.compareAggregation(mapTemplate, new HashMap(Map.of("\"Sales\".\"Calendar\"", "SUM")), mapMapping));
        assertFalse(RepositoryHelper.compareAggregation(mapTemplate, new HashMap(Map.of("\"Sales\".\"Calendar\"", "MAX")), mapMapping));
    }
}

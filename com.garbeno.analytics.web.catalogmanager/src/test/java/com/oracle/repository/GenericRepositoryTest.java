/*
 * Tests that a repository XML document is loaded from a file into presentation, logical and
 * physical layers that can be queried by qualified name. Each test builds the document with
 * repositoryXML, in which only the presentation column name varies. It writes the document to a
 * temporary file with load and constructs a GenericRepository from that path. The first test
 * follows one presentation column down to its physical data type, reads a derived column's
 * dependencies and creates a new generated column. The second test compares two loads that differ
 * only in that column's name.
 */
package com.oracle.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GenericRepositoryTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so the files that load
     * writes never outlive the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // A small repository as nQXUDMLGen writes it: one physical column mapped to a logical and a
    // presentation column, a derived measure and a column an earlier clone generated
    private static String repositoryXML(String strPresentationName) {
        // q is the XML entity for a double quote, so the parsed attributes and expressions hold
        // quoted names such as "Paint"."Markets". Writing q twice in a row yields an empty quoted
        // part, as in the physical column's catalog and the presentation table's parent.
        String q = "&quot;";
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

    /**
     * The file is named after the presentation column, so loads with different names can share one
     * test. TemporaryFolder.newFile throws if the name already exists, so loading the same name
     * twice in one test fails.
     */
    private GenericRepository load(String strPresentationName) throws Throwable {
        File file = folder.newFile(strPresentationName + ".xml");
        // The bytes are written in UTF-8 to match the encoding the XML declaration names.
        Files.write(file.toPath(), repositoryXML(strPresentationName).getBytes(StandardCharsets.UTF_8));
        return new GenericRepository(file.getPath());
    }

    @Test
    public void readsTheLayersByQualifiedName() throws Throwable {
        GenericRepository repository = load("Region");

        assertNotNull(repository.getPresentationLayer().getCatalogByName("Paint"));
        // The presentation name has an empty middle part (..) that comes from the table's parent
        // "Paint"."". The logical name it resolves to has three parts, taken from the
        // RefLogicalColumn qualifiedName.
        assertEquals("\"Paint\".\"Markets\".\"Region\"", repository.getPresentationLayer().getLogicalColumnName("\"Paint\"..\"Markets\".\"Region\""));
        // presentation -> logical -> column mapping -> physical column
        assertEquals("VARCHAR", repository.getPresentationDatatype("\"Paint\"..\"Markets\".\"Region\""));
        // Region Label's Expr refers only to Region, so the key set must be exactly that one
        // qualified logical name.
        assertEquals(Collections.singleton("\"Paint\".\"Markets\".\"Region\""),
                     repository.getLogicalLayer().getDependencies("\"Paint\".\"Markets\".\"Region Label\"", false).keySet());
        // the next generated column follows "Auto Gen 3"
        assertEquals(4, repository.getGeneratedColumnSeq());
        // The name is passed in upper case with underscores, as AUTO_GEN_4, and comes back
        // word-cased as "Auto Gen 4", qualified by the table name given as the last argument.
        assertEquals("\"Paint\".\"Markets\".\"Auto Gen 4\"",
                     repository.getLogicalLayer().createDerivedColumn("AUTO_GEN_4", "", "1", "\"Paint\".\"Markets\""));
        // The new column must then be found, so createDerivedColumn adds it to the logical layer
        // the repository holds rather than only returning a name.
        assertTrue(repository.getLogicalLayer().isColumnExists("\"Paint\".\"Markets\".\"Auto Gen 4\""));
    }

    @Test
    public void modificationsAreRenamedPresentationColumns() throws Throwable {
        // The first load is the original and the second the modified repository. They differ only
        // in the name of the presentation column with the same id and logical reference, so
        // exactly one entry is expected, mapping the old qualified name to the new one.
        HashMap mapChanges = RepositoryHelper.getModifications(load("Region"), load("Area"));
        assertEquals(Collections.singletonMap("\"Paint\"..\"Markets\".\"Region\"", "\"Paint\"..\"Markets\".\"Area\""), mapChanges);
    }
}

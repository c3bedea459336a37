/*
 * Runs the law parser through ParserSelection, which picks it from a file path, and reads back the
 * law folder. Each document becomes one vertex named by its section title, and its metadata values
 * Publisher, Spatial, Source and Content become attributes whose files hold the text. The second
 * test checks that a document failing partway adds no vertex and leaves none of its values behind
 * for the next document.
 */
package hamlet.parsing.law;

import static org.junit.Assert.assertEquals;

import hamlet.parsing.ParsedSet;
import hamlet.parsing.generated.GraphXml;
import hamlet.parsing.parserSelection.ParserSelection;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LawParserTest
{
    @Rule
    public TemporaryFolder _tmp = new TemporaryFolder();

    @Test
    public void oneVertexPerDocumentWithItsValues() throws Exception
    {
        // Only one file is named, yet both statutes appear, so the whole containing folder is
        // parsed.
        new ParserSelection("../data/law/statute_1_01.xml");

        ParsedSet set = new ParsedSet("law");
        assertEquals(2, set.vertices().size());
        set.vertex("Section 1.02 Legal holidays");
        GraphXml.Vertices.Vertice vert = set.vertex("Section 1.01 Definitions");
        assertEquals("State Legislature", set.text(set.attribute(vert, "Publisher")));
        assertEquals("Florida", set.text(set.attribute(vert, "Spatial")));
        assertEquals("Statutes, Title I", set.text(set.attribute(vert, "Source")));
        assertEquals("In construing these statutes, the singular includes the plural.", set.text(set.attribute(vert, "Content")));
    }

    @Test
    public void documentThatFailsIsSkippedAndTheNextKeepsItsValues() throws Exception
    {
        _tmp.newFile("a.xml");
        _tmp.newFile("b.xml");
        // The one listed first fails after its Publisher, at a Metadata element without a name.
        String[] listed = _tmp.getRoot().list();
        Files.write(new File(_tmp.getRoot(), listed[0]).toPath(), "<Document><Metadata name=\"ufdc.Publisher\">Cut off</Metadata><Metadata/></Document>".getBytes());
        File good = new File(_tmp.getRoot(), listed[1]);
        // The second name gets a copy of a real statute, overwriting the empty file created above.
        Files.copy(new File("../data/law/statute_1_02.xml").toPath(), good.toPath(), StandardCopyOption.REPLACE_EXISTING);

        new ParserSelection(good.getPath());

        ParsedSet set = new ParsedSet("law");
        // A single vertex shows the broken document contributed nothing to the graph.
        assertEquals(1, set.vertices().size());
        GraphXml.Vertices.Vertice vert = set.vertex("Section 1.02 Legal holidays");
        assertEquals("Tallahassee", set.text(set.attribute(vert, "Spatial")));
        // Publisher comes from this document's own metadata, not the "Cut off" value read before
        // the earlier document failed.
        assertEquals("State Legislature", set.text(set.attribute(vert, "Publisher")));
    }
}

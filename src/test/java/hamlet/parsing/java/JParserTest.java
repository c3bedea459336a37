/*
 * Runs the Java parser and reads back the call graph it writes to the java folder under the
 * working directory. The first test parses the default sample, whose methods are those of Printer
 * and Shapes, and checks the edges and that area's attributes point at real files. The second
 * parses a temporary folder holding one class and checks how repeated, nested and abstract calls
 * turn into edges.
 */
package hamlet.parsing.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hamlet.parsing.ParsedSet;
import hamlet.parsing.generated.GraphXml;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JParserTest
{
    @Rule
    public TemporaryFolder _tmp = new TemporaryFolder();

    @Test
    public void callGraphOfSampleFolder() throws Exception
    {
        // main takes no arguments, so the sample input is the one the parser reads by default.
        JParser.main(new String[0]);

        ParsedSet set = new ParsedSet("java");
        // Once each, by body substring: "print" is also found inside "println".
        assertEquals(Arrays.asList("area->square", "print->print", "print->println", "print->trim",
            "report->area", "report->print", "report->println", "report->square"), set.edges());
        GraphXml.Vertices.Vertice area = set.vertex("area");
        // The Method Text attribute names a file holding the method's body, which is read back
        // through the parsed set's folder.
        assertTrue(set.text(set.attribute(area, "Method Text")).contains("return square(side);"));
        for(GraphXml.Vertices.Vertice.Attribute attr : area.getAttribute())
            assertTrue(attr.getParsedFile(), new File("java", attr.getParsedFile()).isFile());
    }

    @Test
    public void repeatedNestedAndAbstractCallsKeepIdsInStep() throws Exception
    {
        Files.write(_tmp.newFile("Calls.java").toPath(), "public abstract class Calls\n{\n\tabstract void first();\n\tvoid run()\n\t{\n\t\tfirst();\n\t\tfirst();\n\t\tsecond(third());\n\t}\n}\n".getBytes());

        JParser jp = new JParser();
        // The folder path is passed ending in a separator before Start parses it.
        jp.setDir(_tmp.getRoot().getPath() + File.separator);
        jp.Start();

        // first is both abstract and called twice, and third sits inside second's argument list;
        // each still gives one edge, and no edge may point at an id without a vertex, which
        // edges() would fail on.
        assertEquals(Arrays.asList("run->first", "run->second", "run->third"), new ParsedSet("java").edges());
    }
}

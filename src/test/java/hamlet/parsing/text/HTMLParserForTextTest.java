/*
 * Parses Word-style HTML pages through ParserSelection and checks two outputs under html. One is a
 * graph with one vertex per paragraph, named by the start of its text and carrying Heading and
 * Paragraph attribute files. The other is TextDocument.xml, whose nested Heading elements mirror
 * the heading levels. outline flattens that XML into one string so a whole tree is checked in a
 * single assertion.
 */
package hamlet.parsing.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import hamlet.parsing.ParsedSet;
import hamlet.parsing.generated.GraphXml;
import hamlet.parsing.parserSelection.ParserSelection;

import java.io.File;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class HTMLParserForTextTest
{
    @Rule
    public TemporaryFolder _tmp = new TemporaryFolder();

    @Test
    public void headingsNestAndParagraphsLeadToTheirFiles() throws Exception
    {
        new ParserSelection("../data/html/report.htm");

        ParsedSet set = new ParsedSet("html");
        assertEquals(5, set.vertices().size());
        // Vertices come back in paragraph order; Introduction appears twice because it holds two
        // paragraphs.
        String[] headings = {"Introduction", "Introduction", "Background", "Scope", "Methods"};
        for(int i = 0; i < 5; i++)
        {
            GraphXml.Vertices.Vertice vert = set.vertices().get(i);
            assertEquals(headings[i], set.text(set.attribute(vert, "Heading")));
            assertTrue(set.text(set.attribute(vert, "Paragraph")).startsWith(vert.getName()));
        }
        // The root has no name and no paragraphs of its own; Introduction holds two and nests
        // Background and Scope with one each, and Methods sits beside it at the top.
        assertEquals(":0[Introduction:2[Background:1][Scope:1]][Methods:1]", outline("html"));
        // Java string concatenation renders null as "null", so this checks no output file in the
        // working directory was named from an unset value.
        for(String name : new File(".").list())
            assertFalse(name, name.startsWith("null"));
    }

    @Test
    public void paragraphBeforeAnyHeadingGoesToTheRootAndEntitiesDropOnlyThemselves() throws Exception
    {
        File page = _tmp.newFile("page.htm");
        // The preface comes before any heading, and "&nbsp;" is followed by a real space.
        Files.write(page.toPath(), "<p class=MsoNormal>Preface text.</p>\n\n<h1>Intro</h1>\n\n<p class=MsoNormal>Body text.&nbsp; More.</p>\n\n".getBytes());

        new ParserSelection(page.getPath());

        ParsedSet set = new ParsedSet("html");
        assertEquals(2, set.vertices().size());
        // The entity is dropped and the following space kept, giving exactly one space between the
        // sentences.
        GraphXml.Vertices.Vertice body = set.vertex("Body text. More.");
        assertEquals("Intro", set.text(set.attribute(body, "Heading")));
        assertEquals("Body text. More.", set.text(set.attribute(body, "Paragraph")));
        // The preface counts as a paragraph of the nameless root rather than being lost, giving
        // ":1[Intro:1]".
        assertEquals(":1[Intro:1]", outline("html"));
    }

    //The written TextDocument as "name:paragraphs[nested]...", each Heading named by its name-only child.
    private static String outline(String set) throws Exception
    {
        return outline(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(set, "TextDocument.xml")).getDocumentElement());
    }

    private static String outline(Element heading)
    {
        String name = "", nested = "";
        int paragraphs = 0;
        for(Node n = heading.getFirstChild(); n != null; n = n.getNextSibling())
        {
            // Every child other than Paragraph is cast to Element; one carrying a Name attribute
            // supplies this heading's name, and any other is recursed into as a nested heading.
            if(n.getNodeName().equals("Paragraph"))
                paragraphs++;
            else if(((Element)n).hasAttribute("Name"))
                name = ((Element)n).getAttribute("Name");
            else
                nested += "[" + outline((Element)n) + "]";
        }
        return name + ":" + paragraphs + nested;
    }
}

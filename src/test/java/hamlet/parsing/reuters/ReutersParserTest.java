/*
 * Runs the Reuters parser on its default input and reads back the reuters folder. Each article
 * becomes a vertex named by its headline, with one Topic attribute per topic code and its body in
 * a Text attribute file.
 */
package hamlet.parsing.reuters;

import static org.junit.Assert.assertEquals;

import hamlet.parsing.ParsedSet;
import hamlet.parsing.generated.GraphXml;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ReutersParserTest
{
    @Test
    public void articlesWithTitlesTopicsAndText() throws Exception
    {
        ReutersParser.main(new String[0]);

        ParsedSet set = new ParsedSet("reuters");
        assertEquals(2, set.vertices().size());
        GraphXml.Vertices.Vertice mexico = set.vertex("MEXICO: Recovery excitement brings Mexican markets to life.");
        // Codes are compared as an ordered list, so MEX must come before M11 as in the article.
        assertEquals(Arrays.asList("MEX", "M11"), topics(mexico));
        assertEquals(Arrays.asList("C31", "GCAT"), topics(set.vertex("USA: Steel maker plans new plant.")));
        // Body paragraphs are joined with no separator, so "corner." runs straight into "Traders".
        assertEquals("Mexican shares rose on hopes that the economy has turned the corner."
            + "Traders said the gains were led by banks and builders.", set.text(set.attribute(mexico, "Text")));
    }

    /**
     * Topic attributes carry their code in the attribute name rather than in a parsed file, so no
     * file is read here.
     */
    private static ArrayList<String> topics(GraphXml.Vertices.Vertice vert)
    {
        ArrayList<String> topics = new ArrayList<String>();
        for(GraphXml.Vertices.Vertice.Attribute attr : vert.getAttribute())
            if(attr.getType().equals("Topic"))
                topics.add(attr.getName());
        return topics;
    }
}

/*
 * Runs the STEP parser's main and reads back the ap214v2 folder. The schema's type and entities
 * and both data files each become a vertex, and each data file gets an edge to every entity it
 * uses.
 */
package hamlet.parsing.step;

import static org.junit.Assert.assertEquals;

import hamlet.parsing.ParsedSet;
import hamlet.parsing.generated.GraphXml;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class StepParserTest
{
    @Test
    public void dataFilesLinkToTheEntitiesTheyUse() throws Exception
    {
        StepParser.main(new String[0]);

        ParsedSet set = new ParsedSet("ap214v2");
        HashSet<String> names = new HashSet<String>();
        for(GraphXml.Vertices.Vertice vert : set.vertices())
            names.add(vert.getName());
        // A set comparison ignores vertex order; the type gets a vertex but no edges.
        assertEquals(new HashSet<String>(Arrays.asList("type-length_measure", "entity-point", "entity-line", "part1", "part2")), names);
        assertEquals(Arrays.asList("part1->entity-line", "part1->entity-point", "part2->entity-point"), set.edges());
    }
}

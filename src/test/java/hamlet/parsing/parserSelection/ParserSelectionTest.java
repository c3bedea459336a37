/*
 * Checks that ParserSelection routes a file to a parser by its type: a .stp path reaches the STEP
 * parser, which writes the step folder, and an unknown type is refused with a fixed message.
 */
package hamlet.parsing.parserSelection;

import static org.junit.Assert.assertEquals;

import hamlet.parsing.ParsedSet;

import java.io.File;

import org.junit.Test;

public class ParserSelectionTest
{
    @Test
    public void stepFileReachesStepParser() throws Exception
    {
        // Removing an earlier graph.xml keeps the count below from passing on output left by a
        // previous run.
        new File("step", "graph.xml").delete();

        new ParserSelection("../data/STEP/ap214/part1.stp");

        // The whole folder is read: the schema's three items and both data files.
        assertEquals(5, new ParsedSet("step").vertices().size());
    }

    @Test
    public void unknownTypeIsRefused()
    {
        try
        {
            // The path goes to both the constructor and selectParser; whichever throws, the
            // message must be the fixed refusal text.
            new ParserSelection("notes.txt").selectParser("notes.txt");
            throw new AssertionError("notes.txt was accepted");
        }
        catch(Exception ex)
        {
            assertEquals("A valid file type was not found!", ex.getMessage());
        }
    }
}

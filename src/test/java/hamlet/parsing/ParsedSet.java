package hamlet.parsing;

import static org.junit.Assert.assertTrue;

import hamlet.parsing.generated.GraphXml;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;

/** Test helper: reads back a parsed set that a parser wrote under the working directory. */
public class ParsedSet
{
    public final String _dir;
    public final GraphXml _graph;

    public ParsedSet(String dir) throws Exception
    {
        _dir = dir;
        // Reads graph.xml in dir with the JAXB classes of the generated package; a missing or
        // malformed file throws here.
        _graph = (GraphXml)JAXBContext.newInstance("hamlet.parsing.generated").createUnmarshaller().unmarshal(new File(dir, "graph.xml"));
    }

    public List<GraphXml.Vertices.Vertice> vertices()
    {
        return _graph.getVertices().getVertice();
    }

    /**
     * Returns the first vertex with this name, so a later vertex with the same name is never
     * returned; no match fails the test.
     */
    public GraphXml.Vertices.Vertice vertex(String name)
    {
        for(GraphXml.Vertices.Vertice vert : vertices())
            if(name.equals(vert.getName()))
                return vert;
        throw new AssertionError("no vertex named " + name);
    }

    //The edges as "from->to" by the names of their ends, sorted; an id that no vertex has fails.
    public List<String> edges()
    {
        // If two vertices share an id, the later one's name wins.
        Map<String, String> names = new HashMap<String, String>();
        for(GraphXml.Vertices.Vertice vert : vertices())
            names.put(vert.getId(), vert.getName());
        List<String> edges = new ArrayList<String>();
        for(GraphXml.Edges.Edge edge : _graph.getEdges().getEdge())
        {
            assertTrue("dangling edge " + edge.getFromVertId() + "->" + edge.getToVertId(), names.containsKey(edge.getFromVertId()) && names.containsKey(edge.getToVertId()));
            edges.add(names.get(edge.getFromVertId()) + "->" + names.get(edge.getToVertId()));
        }
        // Sorted, so tests can compare against a fixed list whatever order the file holds.
        Collections.sort(edges);
        return edges;
    }

    //The text of the file an attribute's parsedFile names, relative to the parsed set.
    public String text(GraphXml.Vertices.Vertice.Attribute attr) throws Exception
    {
        // The bytes are decoded with the platform default charset.
        return new String(Files.readAllBytes(new File(_dir, attr.getParsedFile()).toPath()));
    }

    /**
     * Returns the first attribute of this type; a vertex may hold several, as Topic does.
     */
    public GraphXml.Vertices.Vertice.Attribute attribute(GraphXml.Vertices.Vertice vert, String type)
    {
        for(GraphXml.Vertices.Vertice.Attribute attr : vert.getAttribute())
            if(type.equals(attr.getType()))
                return attr;
        throw new AssertionError(vert.getName() + " has no " + type + " attribute");
    }
}

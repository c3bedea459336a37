package hamlet.parsing.generated;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Used by JAXB to find the bound classes when the context is built from this package. Parser and
 * AddAttribute also use it to create new nodes.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Holds no state, so a fresh instance per call, as AddAttribute makes, behaves the same as a
     * shared one.
     */
    public ObjectFactory() {
    }

    /**
     * Create a new GraphXml.Edges.Edge object.
     * This is the main object that can be passed into add edge method
     * @return
     *     the new instance of GraphXml.Edges.Edge 
     */
    public GraphXml.Edges.Edge createGraphXmlEdgesEdge() {
        return new GraphXml.Edges.Edge();
    }

    /**
     * Create a new GraphXml.Vertices object.
     * 
     * @return
     *     the new instance of GraphXml.Vertices 
     */
    public GraphXml.Vertices createGraphXmlVertices() {
        return new GraphXml.Vertices();
    }

    /**
     * Create a new GraphXml.Vertices.Vertice object.
     * This is the main object that can be passed into add vert method
     * @return
     *     the new instance of GraphXml.Vertices.Vertice 
     */
    public GraphXml.Vertices.Vertice createGraphXmlVerticesVertice() {
        return new GraphXml.Vertices.Vertice();
    }

    /**
     * Create a new GraphXml.Edges object.
     * 
     * @return
     *     the new instance of GraphXml.Edges 
     */
    public GraphXml.Edges createGraphXmlEdges() {
        return new GraphXml.Edges();
    }

    /**
     * Create a new GraphXml object.
     * 
     * @return
     *     the new instance of GraphXml 
     */
    public GraphXml createGraphXml() {
        return new GraphXml();
    }

    /**
     * Create a new GraphXml.Vertices.Vertice.Attribute object.
     * 
     * @return
     *     the new instance of GraphXml.Vertices.Vertice.Attribute 
     */
    public GraphXml.Vertices.Vertice.Attribute createGraphXmlVerticesVerticeAttribute() {
        return new GraphXml.Vertices.Vertice.Attribute();
    }

}

package hamlet.parsing.generated;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB root for graph.xml. Fields are bound directly, and propOrder fixes the element order as
 * graphType, vertices, edges.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "graphType",
    "vertices",
    "edges"
})
@XmlRootElement(name = "graphXml")
public class GraphXml {

    @XmlElement(required = true)
    protected String graphType;
    @XmlElement(required = true)
    protected GraphXml.Vertices vertices;
    @XmlElement(required = true)
    protected GraphXml.Edges edges;

    /**
     * Gets the value of the graphType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGraphType() {
        return graphType;
    }

    /**
     * Sets the value of the graphType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGraphType(String value) {
        this.graphType = value;
    }

    /**
     * Gets the value of the vertices property.
     * 
     * @return
     *     possible object is
     *     {@link GraphXml.Vertices }
     *     
     */
    public GraphXml.Vertices getVertices() {
        // Created lazily so that callers such as Parser.AddVertToGraph can add vertices without a
        // null check.
        if (vertices == null) {
            vertices = new GraphXml.Vertices();
        }
        return vertices;
    }

    /**
     * Sets the value of the vertices property.
     * 
     * @param value
     *     allowed object is
     *     {@link GraphXml.Vertices }
     *     
     */
    public void setVertices(GraphXml.Vertices value) {
        this.vertices = value;
    }

    /**
     * Gets the value of the edges property.
     * 
     * @return
     *     possible object is
     *     {@link GraphXml.Edges }
     *     
     */
    public GraphXml.Edges getEdges() {
        // Lazily created for the same reason as vertices, so Parser.AddEdgeToGraph never sees
        // null.
        if (edges == null) {
            edges = new GraphXml.Edges();
        }
        return edges;
    }

    /**
     * Sets the value of the edges property.
     * 
     * @param value
     *     allowed object is
     *     {@link GraphXml.Edges }
     *     
     */
    public void setEdges(GraphXml.Edges value) {
        this.edges = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}edge" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "edge"
    })
    public static class Edges {

        // Marked required, but it stays null until getEdge is first called.
        @XmlElement(required = true)
        protected List<GraphXml.Edges.Edge> edge;

        /**
         * Gets the value of the edge property.
         * 
         * &lt;p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a &lt;CODE>set&lt;/CODE> method for the edge property.
         * 
         * &lt;p>
         * For example, to add a new item, do as follows:
         * &lt;pre>
         *    getEdge().add(newItem);
         * &lt;/pre>
         * 
         * 
         * &lt;p>
         * Objects of the following type(s) are allowed in the list
         * {@link GraphXml.Edges.Edge }
         * 
         * 
         */
        public List<GraphXml.Edges.Edge> getEdge() {
            // Lazy creation means getEdge never returns null. The returned list is the one that
            // gets marshalled.
            if (edge == null) {
                edge = new ArrayList<GraphXml.Edges.Edge>();
            }
            return edge;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{}toVertId"/>
         *         &lt;element ref="{}fromVertId"/>
         *         &lt;element ref="{}weight"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "toVertId",
            "fromVertId",
            "weight"
        })
        public static class Edge {

            // Edge endpoints are given as vertex id strings. Nothing here checks that a vertex
            // with that id exists.
            @XmlElement(required = true)
            protected String toVertId;
            @XmlElement(required = true)
            protected String fromVertId;
            // BigDecimal keeps the weight exact when written to XML, unlike the String weight on
            // attributes.
            @XmlElement(required = true)
            protected BigDecimal weight;

            /**
             * Gets the value of the toVertId property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getToVertId() {
                return toVertId;
            }

            /**
             * Sets the value of the toVertId property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setToVertId(String value) {
                this.toVertId = value;
            }

            /**
             * Gets the value of the fromVertId property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getFromVertId() {
                return fromVertId;
            }

            /**
             * Sets the value of the fromVertId property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setFromVertId(String value) {
                this.fromVertId = value;
            }

            /**
             * Gets the value of the weight property.
             * 
             * @return
             *     possible object is
             *     {@link BigDecimal }
             *     
             */
            public BigDecimal getWeight() {
                return weight;
            }

            /**
             * Sets the value of the weight property.
             * 
             * @param value
             *     allowed object is
             *     {@link BigDecimal }
             *     
             */
            public void setWeight(BigDecimal value) {
                this.weight = value;
            }

        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}vertice" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "vertice"
    })
    public static class Vertices {

        @XmlElement(required = true)
        protected List<GraphXml.Vertices.Vertice> vertice;

        /**
         * Gets the value of the vertice property.
         * 
         * &lt;p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a &lt;CODE>set&lt;/CODE> method for the vertice property.
         * 
         * &lt;p>
         * For example, to add a new item, do as follows:
         * &lt;pre>
         *    getVertice().add(newItem);
         * &lt;/pre>
         * 
         * 
         * &lt;p>
         * Objects of the following type(s) are allowed in the list
         * {@link GraphXml.Vertices.Vertice }
         * 
         * 
         */
        public List<GraphXml.Vertices.Vertice> getVertice() {
            // Lazy creation means getVertice never returns null, and adding to the returned list
            // changes what is written.
            if (vertice == null) {
                vertice = new ArrayList<GraphXml.Vertices.Vertice>();
            }
            return vertice;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{}id"/>
         *         &lt;element ref="{}name"/>
         *         &lt;element ref="{}vertType"/>
         *         &lt;element ref="{}attribute" maxOccurs="unbounded"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "id",
            "name",
            "vertType",
            "attribute"
        })
        public static class Vertice {

            @XmlElement(required = true)
            protected String id;
            @XmlElement(required = true)
            protected String name;
            @XmlElement(required = true)
            protected String vertType;
            @XmlElement(required = true)
            protected List<GraphXml.Vertices.Vertice.Attribute> attribute;
            
            // Builds an Attribute stamped with this vertex's id and appends it. File names without
            // a "textfiles"+separator part are taken as relative to this vertex's folder. For
            // example, with id "v1", "a.txt" becomes "textfiles/v1/a.txt", while a path already
            // containing "textfiles/" is kept as given. Call setId before this method, or the path
            // and the attribute id hold null. Null file arguments throw here.
            public void AddAttribute(String name, String parsedFile, String sourceFile, String type, double weight)
            {
                ObjectFactory fact = new ObjectFactory();
                Attribute newAttribute = fact.createGraphXmlVerticesVerticeAttribute();
                newAttribute.setName(name);
                
                if(parsedFile.contains("textfiles" + File.separator))
                    newAttribute.setParsedFile(parsedFile);
                else
                    newAttribute.setParsedFile("textfiles" + File.separatorChar + id + File.separatorChar + parsedFile);
                
                if(sourceFile.contains("textfiles" + File.separator))
                    newAttribute.setSourceFile(sourceFile);
                else
                    newAttribute.setSourceFile("textfiles" + File.separatorChar + id + File.separatorChar + sourceFile);
                
                newAttribute.setType(type);
                newAttribute.setId(id);
                // The weight is stored as text. For example, 0.5 becomes "0.5" and 1 becomes
                // "1.0".
                try{newAttribute.setWeight(Double.toString(weight));}catch(Exception ex){}
                
                //The attribute list is created lazily on first use
                if(attribute == null)
                    attribute = new ArrayList<GraphXml.Vertices.Vertice.Attribute>();
                attribute.add(newAttribute);
            }

            // Ids are compared ignoring case, so "A" and "a" are the same vertex. This throws a
            // NullPointerException when the other vertex's id is null.
            @Override
            public boolean equals(Object thing)
            {
                if(thing instanceof GraphXml.Vertices.Vertice && ((GraphXml.Vertices.Vertice)thing).getId().equalsIgnoreCase(this.getId()))
                    return true;
                else
                    return false;
            }
            
            @Override
            public int hashCode()
            {
                int hash = 5;
                // The id is lowercased with the ROOT locale so that ids that are equal ignoring
                // case hash alike, keeping this consistent with equals. Without ROOT, some locales
                // would lowercase letters differently.
                hash = 97 * hash + (this.id != null ? this.id.toLowerCase(Locale.ROOT).hashCode() : 0);
                return hash;
            }

            /**
             * Gets the value of the id property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getId() {
                return id;
            }

            /**
             * Sets the value of the id property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setId(String value) {
                this.id = value;
            }

            /**
             * Gets the value of the name property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getName() {
                return name;
            }

            /**
             * Sets the value of the name property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setName(String value) {
                this.name = value;
            }

            /**
             * Gets the value of the vertType property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getVertType() {
                return vertType;
            }

            /**
             * Sets the value of the vertType property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setVertType(String value) {
                this.vertType = value;
            }

            /**
             * Gets the value of the attribute property.
             * 
             * &lt;p>
             * This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a &lt;CODE>set&lt;/CODE> method for the attribute property.
             * 
             * &lt;p>
             * For example, to add a new item, do as follows:
             * &lt;pre>
             *    getAttribute().add(newItem);
             * &lt;/pre>
             * 
             * 
             * &lt;p>
             * Objects of the following type(s) are allowed in the list
             * {@link GraphXml.Vertices.Vertice.Attribute }
             * 
             * 
             */
            public List<GraphXml.Vertices.Vertice.Attribute> getAttribute() {
                if (attribute == null) {
                    attribute = new ArrayList<GraphXml.Vertices.Vertice.Attribute>();
                }
                return attribute;
            }


            /**
             * <p>Java class for anonymous complex type.
             * 
             * <p>The following schema fragment specifies the expected content contained within this class.
             * 
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element ref="{}type"/>
             *         &lt;element ref="{}id"/>
             *         &lt;element ref="{}name"/>
             *         &lt;element ref="{}weight"/>
             *         &lt;element ref="{}sourceFile"/>
             *         &lt;element ref="{}parsedFile"/>
             *       &lt;/sequence>
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "type",
                "id",
                "name",
                "weight",
                "sourceFile",
                "parsedFile"
            })
            public static class Attribute {

                // Every field is a String, including weight, which AddAttribute fills from a
                // double.
                @XmlElement(required = true)
                protected String type;
                @XmlElement(required = true)
                protected String id;
                @XmlElement(required = true)
                protected String name;
                @XmlElement(required = true)
                protected String weight;
                @XmlElement(required = true)
                protected String sourceFile;
                @XmlElement(required = true)
                protected String parsedFile;

                /**
                 * Gets the value of the type property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getType() {
                    return type;
                }

                /**
                 * Sets the value of the type property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setType(String value) {
                    this.type = value;
                }

                /**
                 * Gets the value of the id property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getId() {
                    return id;
                }

                /**
                 * Sets the value of the id property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setId(String value) {
                    this.id = value;
                }

                /**
                 * Gets the value of the name property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getName() {
                    return name;
                }

                /**
                 * Sets the value of the name property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setName(String value) {
                    this.name = value;
                }

                /**
                 * Gets the value of the weight property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getWeight() {
                    return weight;
                }

                /**
                 * Sets the value of the weight property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setWeight(String value) {
                    this.weight = value;
                }

                /**
                 * Gets the value of the sourceFile property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getSourceFile() {
                    return sourceFile;
                }

                /**
                 * Sets the value of the sourceFile property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setSourceFile(String value) {
                    this.sourceFile = value;
                }

                /**
                 * Gets the value of the parsedFile property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getParsedFile() {
                    return parsedFile;
                }

                /**
                 * Sets the value of the parsedFile property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setParsedFile(String value) {
                    this.parsedFile = value;
                }

            }

        }

    }

}

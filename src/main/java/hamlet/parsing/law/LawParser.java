/*
 * Builds one graph vertex per XML document in a directory, filling it from selected Metadata and
 * Content elements. Start lists the .xml files, parses each with parserXML and hands the DOM to
 * visit, which walks every node depth-first and records the first Publisher, Spatial, Source and
 * Content text into per-vertex files, plus the title as the vertex name. The found flags and the
 * two counters are shared across visit's recursion. The flags must be reset and _attrCounter
 * restarted between documents, or a later document would record nothing or reuse file numbers.
 * WriteFiles runs once, after all files.
 */
package hamlet.parsing.law;

import hamlet.parsing.Parser;
import hamlet.parsing.generated.GraphXml;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class LawParser extends Parser
{
	private String _dir = null;
	private boolean _descriptionFound = false;
	private boolean _publisherFound = false;
	private boolean _abstractFound = false;
	private boolean _attributionFound = false;
	private boolean _spatialFound = false;
	private boolean _titleFound = false;
	private boolean _citationFound = false;
	private boolean _holdingFound = false;
	private boolean _sourceFound = false;
	private boolean _contentFound = false;
	/**
	 * _vertCounter is the id of the vertex being built and advances only after a document is fully
	 * processed; _attrCounter numbers that vertex's attribute files.
	 */
	private int _vertCounter = 0;
	private int _attrCounter = 0;

	public static void main( String[] args)
	{
		System.out.println( "LawParser.main()" );
		LawParser lp = new LawParser();
		lp.setDir( "C:/dev/florida_law1/");
		lp.SetParsedSetName("law_full");
		lp.Start();
	}

	public void Start()
	{
	    String dirName = _dir;
	    File dir = new File( dirName);
	    FilenameFilter filter = new FilenameFilter()
		{
	        @Override
	        public boolean accept(File dir, String name)
	        {
	            return ( name.endsWith( ".xml") );
	        }
	    };
	    String[] dirListing = dir.list( filter);
	    for ( int i = 0; i < dirListing.length; i++ )
	    {
		    Document doc = null;
		    // The directory name is joined to the file name with no separator, so the directory
		    // given to setDir must end with one.
		    String fileName = dirName + dirListing[i];
		    System.out.println( "file " + _vertCounter + " - " + fileName + " ..." );
		    try
		    {
		    	doc = parserXML( new File( fileName));
		    	GraphXml.Vertices.Vertice vert = GetNewVert();
		    	vert.setId(Integer.toString(_vertCounter));
		    	vert.setVertType("document");
		    	// Restarting at zero makes the first attribute file of vertex 3 "3-0.txt", the
		    	// next "3-1.txt".
		    	_attrCounter = 0;
		        visit( doc, 0, vert);
		        AddVertToGraph( vert);
		    	// Clears the first-match flags so the next document can record its own fields.
		    	ResetFoundFlags();
		    }
		    catch( Exception error)
		    {
		    	error.printStackTrace(); 
		    	System.out.flush();
		    	// On failure the flags are still cleared and the loop continues before
		    	// _vertCounter++, so the next readable file takes the same id and successful
		    	// documents get consecutive ids.
		    	ResetFoundFlags();
		    	continue;
		    }
		    _vertCounter++;
		 }// -- end for loop//
	    // At this point _vertCounter equals the number of documents that were processed without an
	    // exception.
	    System.out.println( _vertCounter + " files processed" );
	    WriteFiles();
	}

	public Document parserXML( File file) throws SAXException, IOException, ParserConfigurationException
	{
		DocumentBuilder loader = null;
		Document document = null;

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// do not resolve external entities
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		loader = factory.newDocumentBuilder();
		document = loader.parse( file);
		return( document);
	}// -- end parserXML()//

	private void ResetFoundFlags()
	{
		_descriptionFound = false;
	    _publisherFound = false;
		_abstractFound = false;
		_attributionFound = false;
		_spatialFound = false;
		_titleFound = false;
		_citationFound = false;
		_holdingFound = false;
		_sourceFound = false;
		_contentFound = false;

	} // -- end ResetFoundFlags()//

	private boolean Look( Node n, String name, String[] value)
    {
         // getTextContent includes the text of all descendants, so an element holding only nested
         // elements still matches if they hold text; an element with no text at all is skipped.
         if ( n.getNodeName().equalsIgnoreCase( name) && n.getTextContent().length() > 0 )
         {
        	 value[0] = n.getTextContent();
        	 return(true);
         }
         else
         {
        	 return(false);
         }

    }// -- end Look()//

	private boolean LookMetadata( Node n, String name, String[] value)
    {
    	 // Only elements named Metadata, in any case, whose name attribute equals the wanted key
    	 // match; unlike Look, empty text is accepted.
    	 if ( n.getNodeName().equalsIgnoreCase( "Metadata") && n.getAttributes().getNamedItem("name").getNodeValue().equalsIgnoreCase( name))
    	 {
    		 value[0] = n.getTextContent();
    		 return(true);
    	 }
    	 else
    	 {
    		 return(false);
    	 }
    	 
    }// -- end LookMetadata()//

	/**
	 * Each child is checked before the walk descends into it, so matches are taken in document
	 * order and each field's flag keeps only the first one; a second ufdc.Source element, for
	 * example, is ignored.
	 */
	public void visit( Node node, int level, GraphXml.Vertices.Vertice vert)
	{
	   NodeList nl = node.getChildNodes();
	   int cnt = nl.getLength();
	    for ( int i = 0; i < cnt; i++ )
	    {
	    	String[] value = new String[1];
	    	
	    	if ( !_publisherFound && LookMetadata( nl.item(i), "ufdc.Publisher", value) )
	    	{
	    		_publisherFound = true;
	    		String name = _vertCounter + "-" + _attrCounter++ + ".txt";
	    		WriteStringToFileInVertDir(name, value[0], vert.getId());
	    		vert.AddAttribute( "Publisher", name, name, "Publisher", 1.0);
	    	}
	    	if ( !_spatialFound && LookMetadata( nl.item(i), "ufdc.Spatial", value) )
	    	{
	    		_spatialFound = true;
	    		String name = _vertCounter + "-" + _attrCounter++ + ".txt";
	    		WriteStringToFileInVertDir(name, value[0], vert.getId());
	    		vert.AddAttribute( "Spatial", name, name, "Spatial", 1.0);
	    	}
	    	// The title becomes the vertex name instead of being written to a file, so it uses no
	    	// attribute number.
	    	if ( !_titleFound && LookMetadata( nl.item(i), "internal.title", value) )
	    	{
	    		_titleFound = true;
	    		vert.setName(value[0]);
	    	}
	    	if ( !_sourceFound && LookMetadata( nl.item(i), "ufdc.Source", value) )
	    	{
	    		_sourceFound = true;
	    		String name = _vertCounter + "-" + _attrCounter++ + ".txt";
	    		WriteStringToFileInVertDir(name, value[0], vert.getId());
	    		vert.AddAttribute( "Source", name, name, "Source", 1.0);
	    	}
	    	if ( !_contentFound && Look( nl.item(i), "Content", value) )
	    	{
	    		_contentFound = true;
	    		String name = _vertCounter + "-" + _attrCounter++ + ".txt";
	    		WriteStringToFileInVertDir(name, value[0], vert.getId());
	    		vert.AddAttribute( "Content", name, name, "Content", 1.0);
	    	}
	    	visit( nl.item(i), level+1, vert);
	    }

	}// -- end visit()//


	public String getDir()
	{
		return(_dir);
	}

	public void setDir( String dir)
	{
		_dir = dir;
	}

}

package hamlet.parsing.text;

import hamlet.parsing.Parser;
import hamlet.parsing.generated.GraphXml;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Scanner;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/*

HTMLParserForText
This parser will parse HTML files and seperate the headings and paragraphs into XML format.

Heading elements turn into nested elements. Each heading will have a Name attribute
and each heading can have x number of nested <Heading> elements.

This parser will save the paragraphs as txt files that are linked to a <Heading> element 

 */


public class HTMLParserForText extends Parser{
	
	/**
	 * This default is never read.
	 */
	private String _path = "C:\\Users\\jdoe\\Desktop\\headings_and_paragraphs\\";
	
	// path of where to save output files for headings and paragraphs
	private String _outputPath = "";
	/**
	 * Order sets the nesting level: a lower index is a higher-level heading.
	 */
	private String _headings[] = {"h1", "h2", "h3", "h4", "h5", "h6"};
	private int _headingIndex;
	// Open tag for start of element containing text
	private String _openingParagraphTag = "<p class=MsoNormal>"; 
	// Variables to track heading tags
	private String _currentTag = "";	
	private String _currentHeadingTag = "";
	private String _previousHeadingTag = "";
	// Variable used to get text for paragraphs and headings
	private StringBuilder _paragraphBuilder = new StringBuilder();
	private StringBuilder _headingBuilder = new StringBuilder();
	
	private StringBuilder _xmlBuilder = new StringBuilder();
	
	private ArrayList<Heading> _headingList = new ArrayList<Heading>();
	private Document _doc;
	private Element _rootElement;
	
	private String _htmlFilePath;

	public void Start(){
		try{
			this.SetParsedSetName("html");
			// read html file
			FileReader reader = new FileReader(this.getHtmlFilePath());
			try(Scanner scan = new Scanner(reader)){
				prepareAndProduceDocument();
				readLine(scan);
			}
			// The TextDocument is written beside graph.xml.
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(_doc),
				new StreamResult(new File(_parsedSetName + File.separator + "TextDocument.xml")));
		} catch(Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public void prepareAndProduceDocument(){
		//create an XML file to hold the headings and their paragraphs
		DocumentBuilderFactory factory;
		DocumentBuilder docBuilder;
		try {
			factory = DocumentBuilderFactory.newInstance();
			docBuilder = factory.newDocumentBuilder();
			_doc = docBuilder.newDocument();
			_rootElement = _doc.createElement("TextDocument");
			_doc.appendChild(_rootElement);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public int getHeadingTagIndex(String headingTag){
    	// Returns -1 for a tag that is not in the list.
    	int index = -1;
    	for(int i = 0; i < _headings.length; i++){
    		if(_headings[i].equals(headingTag)){
    			index = i;
    		}
    	}
    	return index;
    }
	
	//returns current paragraph.
	public String extractParagraph(String line){
		boolean ignoreText = false;
		boolean inEntity = false;
		// Text is gathered only while the current block began with the paragraph tag; tags are
		// skipped from '<' to the next '>', and entities from '&' to their ';'.
		if(_currentTag.equals(_openingParagraphTag)){
			for(int i = 0; i < line.length(); i++){
				if(line.charAt(i) != '<' && line.charAt(i) != '&'){
					if(line.charAt(i) == '>' || (inEntity && line.charAt(i) == ';')){
						ignoreText = false;
						inEntity = false;
					} else if(ignoreText == false){
						_paragraphBuilder.append(line.charAt(i));
					}
				} else {
					inEntity = !ignoreText && line.charAt(i) == '&';
					ignoreText = true;
				}
			}
		}
		return _paragraphBuilder.toString();
	}
	
	public String extractHeading(String line){
		boolean ignoreText = false;
		for(int i = 0; i < line.length(); i++){
			if(line.charAt(i) != '<' && line.charAt(i) != '&'){
				// Unlike paragraphs, ';' also ends skipping, so an entity such as "&amp;" is
				// dropped whole.
				if(line.charAt(i) == '>' || line.charAt(i) == ';'){
					ignoreText = false;
				} else if(ignoreText == false){
					_headingBuilder.append(line.charAt(i));
				}
			} else {
				ignoreText = true;
			}
		}
		return _headingBuilder.toString();
	}
	
	public boolean containsParagraph(String line){
		boolean containsParagraph = false;
		if(line.contains(_openingParagraphTag)){
			_currentTag = _openingParagraphTag;
			containsParagraph = true;
		}
		return containsParagraph;
	}
	
	public boolean containsHeading(String line){
		boolean containsAHeading = false;
		for(int i = 0; i < _headings.length; i++){
			// A plain substring test, so any text containing "h1" to "h6" counts; the last match
			// in the list wins.
			if(line.contains(_headings[i])){
				_previousHeadingTag = _currentHeadingTag;
				_currentTag = _headings[i];
				_currentHeadingTag = _currentTag;
				_headingIndex = i;
				containsAHeading = true;
			}
		} 
		return containsAHeading;
	}
	
	/**
	 * Walks back through the heading list until it finds one whose level is above the given tag;
	 * null when there is none.
	 */
	public Heading recurseHeadingsAndAddElement(int index, String headingTag, String name){
		if(index < 0)
			return null;
		Heading currentHeading = _headingList.get(index);
    	if(this.getHeadingTagIndex(currentHeading.getTag())
    		>= this.getHeadingTagIndex(headingTag)){
    		return this.recurseHeadingsAndAddElement(index - 1, headingTag, name);
    	}
		return currentHeading; 
	}
	
	public Element makeNewHeadingElement(String name, String tag){
		Element headingElement = _doc.createElement("Heading");
		headingElement.setAttribute("Name", name);
		return headingElement;
	}
	
	public Element makeNewParagraphElement(String paragraph){
		Element paragraphElement = _doc.createElement("Paragraph");
		paragraphElement.setAttribute("Text", paragraph);
		return paragraphElement;
	}
	
	public void saveHeadingAsTextFile(String headingCount, String headingName){
		String pathOfHeadingFile = getOutputPath() + headingCount + ".txt";
		try {
			this.WriteStringToFileInVertDir(pathOfHeadingFile, headingName, "staticDir");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void saveParagraphAsTextFile(String paragraphCount, String paragraph){
		String pathOfParagraphFile = getOutputPath() + paragraphCount + ".txt";
		try {
			this.WriteStringToFileInVertDir(pathOfParagraphFile, paragraph, "staticDir");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void processParagraph(String id, String currentHeadingPath, String paragraphPath){
		GraphXml.Vertices.Vertice vert = this.GetNewVert();
		vert.setId(id);
		vert.setVertType("document");
		// name is the first 30 characters of the paragraph at most
		vert.setName(_paragraphBuilder.substring(0, Math.min(30, _paragraphBuilder.length())));
		if(!_headingList.isEmpty())
			vert.AddAttribute("Heading", currentHeadingPath, currentHeadingPath, "Heading", 0.5);
		vert.AddAttribute("Paragraph", paragraphPath, paragraphPath, "Paragraph", 0.5);
		this.AddVertToGraph(vert);
		
		// A paragraph is attached to the most recently added heading, or to the TextDocument root
		// when it comes before any heading.
		Element paragraph = this.makeNewParagraphElement(_paragraphBuilder.toString().trim());
		if(_headingList.isEmpty())
			_rootElement.appendChild(paragraph);
		else
			_headingList.get(_headingList.size() - 1).setParagraph(paragraph);
	}

	public void processFirstHeading(){
		// new heading
		Heading heading = new Heading(_rootElement, _doc);
		heading.setName(_headingBuilder.toString());
		heading.setTag(_currentHeadingTag);
		heading.addHeading(this.makeNewHeadingElement(
			_headingBuilder.toString(), _currentTag));
		_headingList.add(heading);
	}
	
	//This will read the lines
	public void readLine(Scanner scan){
		String currentHeadingPath = null;
		// headingCount will track how many headings are made and is used to give
		// each heading a number.
		int headingCount = 0;
		// will track how many paragraphs have been made too. used as a paragraph number.
		int paragraphCount = 1;
		
		while(scan.hasNextLine()){
			String currentLine = scan.nextLine();
			
			if(currentLine.isEmpty() == false){
				// Once a heading tag is seen, following non-empty lines keep adding to the heading
				// until a blank line resets the current tag.
				if(containsHeading(currentLine) == true || _currentTag.equals(_headings[_headingIndex])){
					extractHeading(currentLine);
				} else if(containsParagraph(currentLine) == true || _currentTag.equals(_openingParagraphTag)){
					extractParagraph(currentLine);
				}
			}else{

				// if a paragraph already exists, save it and increment paragraph count.
				if(_paragraphBuilder.toString().isEmpty() == false){
					saveParagraphAsTextFile("Paragraph_" + paragraphCount, _paragraphBuilder.toString());
					
					// Paths of the files saved under staticDir, relative to the parsed set; the
					// paragraph stands under the last heading saved, Heading_<headingCount - 1>.
					String staticDir = "textfiles" + File.separator + "staticDir" + File.separator + this.getOutputPath();
					this.processParagraph("Paragraph_" + paragraphCount, staticDir + "Heading_" + (headingCount - 1) + ".txt", staticDir + "Paragraph_" + paragraphCount + ".txt");
					
					paragraphCount++;
				} 
				
				// if a heading already exists, save it and increment heading count.
				if(_headingBuilder.toString().isEmpty() == false){
					saveHeadingAsTextFile("Heading_" + headingCount, _headingBuilder.toString());
					
					if(headingCount == 0){
						this.processFirstHeading();
					} else {
						// process all headings after the first heading was made
						this.determineHeadingResult(_headingBuilder.toString(), _previousHeadingTag, _currentHeadingTag, headingCount);
					}

					headingCount++;
				} 
				
				// reset the currentTag and StringBuilders so they can be used for the next heading/paragraph
				_currentTag = "";
				// Deleting up to capacity clears the whole builder, because delete caps the end at
				// the length.
				_paragraphBuilder.delete(0, _paragraphBuilder.capacity());
				_headingBuilder.delete(0, _headingBuilder.capacity());
			} 		
		}
		WriteFiles();
	}

	// this determines the result for all headings after the first heading. If the current heading is
	// less or equal to the last heading, recurse backwards and add the new heading.
	public void determineHeadingResult(String name, String previousTag, String currentTag, int headingCount){
		Heading heading;
		// if currentTag > previousTag, the heading is nested(h2 inside of h1).
		if(this.getHeadingTagIndex(currentTag) > this.getHeadingTagIndex(previousTag)){
			heading = new Heading(_headingList.get(headingCount-1).getElement(), _doc);
			heading.setName(name);
			heading.setTag(currentTag);
			heading.addHeading(this.makeNewHeadingElement(name, currentTag));
			_headingList.add(heading);
		
		// Current heading is the same or lower level than previous heading. Recurse back for the appropriate
		// element and add the new heading to it.
		} else if(this.getHeadingTagIndex(currentTag) <= this.getHeadingTagIndex(previousTag)){
			// Starts at the last heading; with no higher-level heading before it, it goes to the root.
			Heading parent = this.recurseHeadingsAndAddElement(_headingList.size() - 1, currentTag, name);
			heading = new Heading(parent == null ? _rootElement : parent.getElement(), _doc);
			heading.setName(name);
			heading.setTag(currentTag);
			heading.addHeading(this.makeNewHeadingElement(name, currentTag));
			_headingList.add(heading);					
		} 			
	}
	
	public static void main(String[] args){
		HTMLParserForText hfp = new HTMLParserForText();
		hfp.setHtmlFilePath(args[0]);
		hfp.Start();
	}
	
	public String getDir(){
		return this.getHtmlFilePath();
	}
	
	public void setDir(String dir) {
		this.setHtmlFilePath(dir);
	}

	public String getOutputPath() {
		return _outputPath;
	}

	public void setOutputPath(String outputPath) {
		this._outputPath = outputPath;
	}

	public String getHtmlFilePath() {
		return _htmlFilePath;
	}

	public void setHtmlFilePath(String _htmlFilePath) {
		this._htmlFilePath = _htmlFilePath;
	}
		
}

/*
 * Wraps a DOM "Heading" element that is created and appended to a parent on construction; name and
 * tag live only in fields, while child headings and paragraphs are appended beneath the element.
 */
package hamlet.parsing.text;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Heading {
	private String _name;
	private String _tag; // h1, h2, h3, h4...
	private Element _element;
	
	/**
	 * Passing another heading's element as root is what nests one heading inside another.
	 */
	public Heading(Element root, Document doc){
		_element = doc.createElement("Heading");
		root.appendChild(_element);
	}
	
	public String getName() {
		return _name;
	}
	
	public Element getElement(){
		return _element;
	}
	
	public void setName(String name) {
		this._name = name;
	}
	
	public String getTag() {
		return _tag;
	}
	public void setTag(String tag) {
		this._tag = tag;
	}
	public void addHeading(Element e){
		_element.appendChild(e);
	}
	
	public void setParagraph(Element paragraph){
		_element.appendChild(paragraph);
	}
}

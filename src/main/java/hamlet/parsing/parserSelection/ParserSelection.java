package hamlet.parsing.parserSelection;

import hamlet.parsing.java.JParser;
import hamlet.parsing.law.LawParser;
import hamlet.parsing.step.StepParser;
import hamlet.parsing.text.HTMLParserForText;

public class ParserSelection 
{
	private String _selectedDirectory = null;
	
	public ParserSelection( String file)
	{
		_selectedDirectory = file;
		try
		{
			selectParser(_selectedDirectory);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}// -- end constructor//

	public void selectParser( String path) throws Exception
	{
		// The first matching suffix decides the parser, and the checks are case-sensitive.
		if ( path.endsWith(".htm") || path.endsWith(".html") ) // if passed a .htm or .html, HTMLParser is called
		{
			HTMLParserForText htmlParser = new HTMLParserForText();
			htmlParser.setHtmlFilePath(path);
			htmlParser.Start();
		}
		else if ( path.endsWith(".stp") || path.endsWith(".exp") ) // if passed step file	
		{

			StepParser stepParser = new StepParser();
			// The path with its extension is passed as the directory.
			stepParser.setDir(path);
			stepParser.Start();
		
		}
		else if ( path.endsWith(".java")) // if passed a Java file
		{

			JParser javaParser = new JParser();
			// JParser ignores this value and always reads its fixed data directory.
			javaParser.setDir( path);
			try
			{
				javaParser.Start();
			}
			catch( Exception e)
			{
				e.printStackTrace();
			}
		
		}
		else if ( path.endsWith(".xml")) // if passed an xml (aka laws)
		{
			LawParser lawParser = new LawParser();
			// LawParser joins this value directly with listed file names, so a path ending in .xml
			// leads to a listing of a non-directory.
			lawParser.setDir( path);
			lawParser.Start();
		}

		else
		{
			throw new Exception("A valid file type was not found!");
		}

	}// -- end selectParser()//


	public String getSelectedDirectory()
	{
		return _selectedDirectory;
	}


	public void setSelectedDirectory(String selectedDirectory)
	{
		_selectedDirectory = selectedDirectory;
	}

}

package hamlet.parsing.parserSelection;

import hamlet.parsing.java.JParser;
import hamlet.parsing.law.LawParser;
import hamlet.parsing.step.StepParser;
import hamlet.parsing.text.HTMLParserForText;

import java.io.File;

public class ParserSelection 
{
	private String _selectedDirectory = null;
	
	public static void main( String[] args)
	{
		new ParserSelection( args[0]);
	}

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
		// The step, java and law parsers read the whole folder that holds the file.
		String folder = new File( path).getAbsoluteFile().getParent() + File.separator;
		if ( path.endsWith(".htm") || path.endsWith(".html") ) // if passed a .htm or .html, HTMLParser is called
		{
			HTMLParserForText htmlParser = new HTMLParserForText();
			htmlParser.setHtmlFilePath(path);
			htmlParser.Start();
		}
		else if ( path.endsWith(".stp") || path.endsWith(".exp") ) // if passed step file	
		{

			StepParser stepParser = new StepParser();
			stepParser.setDir(folder);
			stepParser.SetParsedSetName("step");
			stepParser.Start();
		
		}
		else if ( path.endsWith(".java")) // if passed a Java file
		{

			JParser javaParser = new JParser();
			javaParser.setDir( folder);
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
			lawParser.setDir( folder);
			lawParser.SetParsedSetName("law");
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

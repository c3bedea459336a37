/*
 * Turns each Reuters .xml file in a directory into one article vertex by scanning it line by line
 * with regular expressions rather than an XML parser. Start walks the directory, ParseReuters
 * collects paragraph text, the title and topic codes from one file, and addAttributes builds the
 * vertex, writes the text file and calls WriteFiles. _articleId is shared state: it names the
 * vertex and its files, and Start advances it after each file.
 */
package hamlet.parsing.reuters;

import hamlet.parsing.Parser;
import hamlet.parsing.generated.GraphXml;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReutersParser extends Parser
{
	private String _dir = null;

	private int _articleId = 0;
	
	public void Start()
	{
		File currentDir = new File(_dir);
		
		for ( String xmlFile: currentDir.list() )
		{
			if( xmlFile.endsWith(".xml"))
			{
				try
				{
					ParseReuters( currentDir.getPath() + "/" + xmlFile);
				}
				catch( Exception e)
				{
					e.printStackTrace();
				}

				// Incremented even when parsing fails, so an article's id is its position among
				// the .xml files and a failed file leaves a gap.
				_articleId++;
				
			}// -- end if xml//
			
		}// -- end for//
	}// -- end Start()//	
		
	public void ParseReuters( String xmlReutersFile) throws IOException
	{
		StringBuilder articleTextBuilder = new StringBuilder();
		String title = null;

		ArrayList<String> topicList = new ArrayList<String>();
		
		Pattern topicPattern = Pattern.compile("\\s*<code code=\"(.*)\">\\s*");
		Pattern textPattern = Pattern.compile("\\s*<p>(.*)</p>\\s*");
		Pattern titlePattern = Pattern.compile("\\s*<title>(.*)</title>\\s*");
			
		FileReader reader = new FileReader( xmlReutersFile);
		
		Scanner scan = new Scanner(reader);
		
		// hasNext looks for a token, so the loop also ends when only whitespace is left.
		while (scan.hasNext())
		{
			String line = scan.nextLine();
			
			// Each pattern must match the whole line, so a paragraph split over several lines is
			// dropped; matched paragraphs are joined with no separator.
			if (line.startsWith("<p>") )
			{
				Matcher articleMatcher = textPattern.matcher(line);
				if ( articleMatcher.matches())
				{
					articleTextBuilder.append(articleMatcher.group(1)); // the group w/ just the text inside the tags
				}
			}
			else if ( line.startsWith("<title>"))
			{
				Matcher titleMatcher = titlePattern.matcher(line);
				if ( titleMatcher.matches())
				{
					System.out.println( titleMatcher.group(1));
					// A later title line overwrites an earlier one; title stays null if no line
					// matches.
					title = titleMatcher.group(1);
				}
			}
			else 
			{
				// The greedy group runs up to the last quote before the closing bracket, so a line
				// holding <code code="X"> yields X.
				Matcher topicMatcher = topicPattern.matcher(line);
				
				if ( topicMatcher.matches())
				{
					topicList.add( topicMatcher.group(1)); // the first group (or only one w/ nested patterns)
				}
			}	
		}// end while loop
		scan.close();
		
		addAttributes( topicList, articleTextBuilder.toString(), title);
		
	}// end ParseReuters()//
	
	public void addAttributes( ArrayList<String> topicList, String article, String title)
	{
		GraphXml.Vertices.Vertice artVert = GetNewVert();
		artVert.setId(Integer.toString(_articleId));
		artVert.setVertType("reuters_article");
		artVert.setName( title);
		
		for (String topic: topicList )
		{
			artVert.AddAttribute( topic, "", _dir + "/article_topic_" + _articleId, "Topic", 1.0);
		}//-- end for loop

		
		String textFile = "article_text_" + _articleId + ".txt";
		WriteStringToFileInVertDir(textFile, article, artVert.getId());
		artVert.AddAttribute("Text", textFile, textFile, "Text", 1.0);
		AddVertToGraph( artVert);
		// Called once per article, right after its vertex is added.
		WriteFiles();

	}// end addAttributes()//
	
	public static void main( String[] args)
	{

		System.out.println( "ReutersParser.main()" );

		ReutersParser rp = new ReutersParser();
		rp.setDir( "../data/reuters/");
		rp.SetParsedSetName("reuters");
		rp.Start();
	}
	
	public String getDir()
	{
		return(_dir);

	}// -- end getDir()//

	public void setDir( String dir)
	{
		_dir = dir;

	}// -- end setDir()//
}

package hamlet.parsing.step;

import hamlet.parsing.Parser;
import hamlet.parsing.generated.GraphXml;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * StepParser takes in a folder of .exp or .stp files and parses the file to
 * pull out data in known entities to represent the file.
 * 
 * This parser parses both the schemas (.exp) and the data (.stp).
 */
public class StepParser extends Parser {
	
	/**
	 * Vertex ids come from this counter; it is shared by schema and data vertices, so ids stay
	 * unique across all files parsed in one run.
	 */
	private int _vertCounter = 0;
	private int _attrCounter = 0;
	private String _dir = null;
	/**
	 * Maps a lowercased "schema-name" key to the vertex id of the parsed schema item; data files
	 * look up edges here, so it must be filled first.
	 */
	HashMap _schemaList = new HashMap();
	
	public static void main(String[] args){
		System.out.println("StepParser.main()");
		StepParser sp = new StepParser();
		sp.setDir("../data/STEP/ap214/");
		sp.SetParsedSetName("ap214v2");
		sp.Start();
	}

	/**
	 * The initial call to set the files parsed by StepParser.
	 * StepParser requires a set of files it needs to parse.
	 * It also required a Parsed Set name.
	 */
	public void Start() {
		// The directory is joined to file names by plain concatenation, so it must end with a path
		// separator.
		String dirName = _dir;
		
		//only validates .exp and .stp files
		File dir = new File(dirName);
		FilenameFilter filter = new FilenameFilter() {
	        public boolean accept(File dir, String name) {
	            return name.endsWith(".exp") || name.endsWith(".stp");
	        }
	    };
	    
	    //creates a list of the files with .exp first
	    String[] dirListing = dir.list(filter);
	    ArrayList<String> fileList = new ArrayList<String>();
	    ArrayList<String> temp = new ArrayList<String>();
	    // Sorts the listing so every .exp file comes before any .stp file; otherwise a data file
	    // parsed before its schema would find no vertex to link to.
	    for(int i = 0; i < dirListing.length; i++){
	    	if(dirListing[i].endsWith(".stp")){
	    		temp.add(dirListing[i]);
	    	}else{
	    		fileList.add(dirListing[i]);
	    	}
	    }
	    while(!temp.isEmpty()){
	    	fileList.add(temp.get(0));
	    	temp.remove(0);
	    }
	    
	    //parses the files
		for(int i = 0; i < fileList.size(); i++){
			String fileName = dirName + fileList.get(i);
			System.out.println(fileName);
			try{
				// Attribute counting restarts for every file.
				_attrCounter = 0;
				if(fileName.endsWith(".exp")){
					//Parses schema files
					parseExpress(fileList.get(i), fileName);
				}else if(fileName.endsWith(".stp")){
					//Parses data files
					GraphXml.Vertices.Vertice vert = GetNewVert();
					// The id is taken before parseStep so edges created inside it can point from
					// this vertex.
					vert.setId(Integer.toString(_vertCounter));
					vert.setVertType("step_file");
					parseStep(vert, fileList.get(i), fileName);
					// The name drops the last extension, so "part.v2.stp" becomes "part.v2".
					vert.setName(fileList.get(i).substring(0, fileList.get(i).lastIndexOf(".")));
					AddVertToGraph(vert);
					_vertCounter++;
				}
			}catch(Exception error){
				error.printStackTrace();
			}
		}
		
		// Output is written once, after every file is parsed, even if some files failed.
		WriteFiles();
	}
	
	/**
	 * Parses the data of STEP files.
	 */
	public void parseStep(GraphXml.Vertices.Vertice vert, String fileName, String fullFileName){
		Hashtable entityList = new Hashtable();
		BufferedReader input;
		String outputString = "";
		// Cuts at the first dot, unlike the vertex name, so "part.v2.stp" gives "part".
		String outFile = fileName.substring(0, fileName.indexOf("."));
		String schema = "Unknown";
		try{
			input = new BufferedReader(new FileReader(new File(fullFileName)));
			vert.AddAttribute(outFile, outFile + ".txt", fileName, "Step File", 1.0);
			_attrCounter++;
			String currentLine;
			// Reads the file for Schema entities
			while ((currentLine = input.readLine()) != null){
				if(currentLine.startsWith("FILE_SCHEMA")){
					// Takes the text between the first and last single quote, lowercased, so it
					// matches the keys written by parseExpress.
					schema = currentLine.substring(currentLine.indexOf("'") + 1, currentLine.lastIndexOf("'"));
					schema = schema.toLowerCase();
					// Anything from '{' onward is dropped, but only when it is not the first
					// character.
					if(schema.indexOf('{') > 0){
						schema = schema.substring(0, schema.indexOf('{'));
					}
					// Only one trailing space is removed; the cut is at the last space, so inner
					// spaces survive.
					if(schema.endsWith(" ")){
						schema = schema.substring(0, schema.lastIndexOf(" "));
					}
					outputString = "Schema = " + schema + "\n";
					if(_schemaList.containsKey(schema)){
						GraphXml.Edges.Edge connection = new GraphXml.Edges.Edge();
						connection.setFromVertId(vert.getId());
						connection.setToVertId(_schemaList.get(schema).toString());
						AddEdgeToGraph(connection);
					}
				}
				// Instance lines look like "#12=NAME(...)"; the entity name is the text between
				// '=' and '(' or the rest of the line when there is no '('.
				if(currentLine.startsWith("#") && currentLine.indexOf("=") != -1){
					String entity;
					if(currentLine.indexOf("(") >= 0){
						entity = currentLine.substring(currentLine.indexOf("=") + 1, currentLine.indexOf("("));
					}else{
						entity = currentLine.substring(currentLine.indexOf("=") + 1);
					}

					
					// The first sighting of an entity links the file to its schema vertex once;
					// later sightings only bump the count.
					if(!entityList.containsKey(entity)){
						entityList.put(entity, 1);
						String fullEntityName = (schema + "-" + entity).toLowerCase();
						if(_schemaList.containsKey(fullEntityName)){
							GraphXml.Edges.Edge connection = new GraphXml.Edges.Edge();
							connection.setFromVertId(vert.getId());
							connection.setToVertId(_schemaList.get(fullEntityName).toString());
							AddEdgeToGraph(connection);
						}
					}else{
						int cntr = (Integer)entityList.get(entity);
						entityList.remove(entity);
						entityList.put(entity, cntr + 1);
					}
				}
			}
			if(currentLine == null){
				input.close();
			}
			
			Enumeration elementList = entityList.keys();
			while (elementList.hasMoreElements()) {
				String element = (String)elementList.nextElement();
				int numOfElement = (Integer)entityList.get(element);
				// Each entity is listed as "<count>name"; Hashtable key order is not the order the
				// entities appeared in the file.
				outputString = outputString + "\n" + "<" + numOfElement + ">" + element;
			}
			
			WriteStringToFileInVertDir(outFile + ".txt", outputString, vert.getId());
			CopyFileToVertDir(fullFileName, fileName, vert.getId());	
		}catch(Exception error){
			error.printStackTrace();
		}
	}
	
	/**
	 * Parses the schema of STEP files.
	 */
	public void parseExpress(String fileName, String fullFileName){
		BufferedReader input;
		String outFile = "test";
		String schema = "Unknown";
		// The schema source is copied under vertex directory "0" and that path is attached to
		// every item parsed from it.
		String expFile = CopyFileToVertDir(fullFileName, fileName, "0");
		
		try{
			input = new BufferedReader(new FileReader(new File(fullFileName)));
			String line;
			while((line = input.readLine()) != null){
				// Skip comment
				if (line.startsWith("--"))
					continue;
				line = line.trim();
				if (line.startsWith("SCHEMA")){
					// Assumes "SCHEMA name;" on one line; characters 0 to 6 are "SCHEMA ".
					schema = line.substring(7, line.indexOf(";"));
				}else if (line.startsWith("ENTITY") || line.startsWith("TYPE") || line.startsWith("RULE")){
					String type = line.split(" ")[0].toLowerCase();
					GraphXml.Vertices.Vertice vert = GetNewVert();
					vert.setId(Integer.toString(_vertCounter));
					vert.setVertType("express_" + type);
					_vertCounter++;
					String thingName = null;
					// When the keyword stands alone, following lines are joined on, each after a
					// space, until a name appears.
					while(thingName == null){
						try{
							// The name stops at a space or at the ';' of "ENTITY name;".
							thingName = line.split("[ ;]")[1];
						}catch(Exception ex){
							line += " " + input.readLine();
						}
					}
					vert.setName(type + "-" + thingName);
					StringBuilder sb = new StringBuilder();
					// Collects text up to, but not including, the END_ line; that line is then
					// skipped by the outer loop's next read.
					while(line != null && !line.matches(".*END_(TYPE|RULE|ENTITY);.*")){
						sb.append(line);
						line = input.readLine();
					}
					outFile = (schema + "-" + thingName).toLowerCase();
					WriteStringToFileInVertDir(outFile + ".txt", sb.toString(), vert.getId());
					vert.AddAttribute(outFile, outFile + ".txt", expFile, "express code", 1.0);
					AddVertToGraph(vert);
					// Key format must match the "schema-entity" lookup in parseStep.
					_schemaList.put(outFile, vert.getId());
				}					
			}
			input.close();
		}catch (Exception error){
			error.printStackTrace();
		}
	}
	
	/**
	 * Returns the directory that the files are located in.
	 * @return directory file is located in.
	 */
	public String getDir() {
		return _dir;
	}

	/**
	 * Sets the directory for the files to be parsed.
	 * @param dir - directory where files are located.
	 */
	public void setDir(String dir) {
		_dir = dir;	
	}
}

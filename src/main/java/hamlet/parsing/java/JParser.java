package hamlet.parsing.java;

import hamlet.parsing.Parser;
import hamlet.parsing.generated.GraphXml;

import japa.parser.JavaParser;
import japa.parser.ast.CompilationUnit;
import japa.parser.ast.body.MethodDeclaration;
import japa.parser.ast.expr.MethodCallExpr;
import japa.parser.ast.visitor.VoidVisitorAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;

public class JParser extends Parser
{
	private String _dir = null;
	private int _vertCounter = 0;
	ArrayList<String> methods = new ArrayList <String>();
	ArrayList<String> methodIds = new ArrayList <String>(); // vertex id of each body in methods
	ArrayList<String> allVerts = new ArrayList <String>();
	int methIndex;


	public static void main( String[] args) throws Exception
	{

		System.out.println( "JavaParser.main()" );

		JParser jp = new JParser();
		jp.setDir("../data/java/");
		jp.Start();

	}// -- end main()//


	public void Start() throws Exception
	{
		System.out.println( System.getProperty("user.dir") + " <--Working directory" );
		SetParsedSetName("java");
		parseJava();	
		WriteFiles();
	}
	public void parseJava() throws Exception
	{
		// get list of all .java files
		File dir = new File(_dir);
		// dir.list() returns null if the directory is missing, which makes this loop throw.
		for ( String file: dir.list() )
		{
			if ( file.endsWith(".java"))
			{
				FileInputStream in = new FileInputStream( new File( dir, file));

				CompilationUnit cu;
	            // parse the file
	            try{cu = JavaParser.parse(in);} finally{in.close();}
	            MethodVisitor mv = new MethodVisitor();
	            mv.visit( cu, file);
	            // Separates this file's declarations from call names added below.
	            methIndex = methods.size(); // index where the methods are done
	            
	            MethodCallVisitor m = new MethodCallVisitor();
	            m.visit( cu, file);
			}// end if
		}// end for loop	
		// Once all files are read, a declaration body gets an edge to every vertex name that
		// appears in it as a substring, including its own name and the names of other
		// declarations. The allVerts index i is the target's vertex id.
		for ( int j = 0; j < methods.size(); j++ )
		{
			for ( int i = 0; i < allVerts.size(); i++)
			{
				if ( methods.get(j).contains(allVerts.get(i)))
				{
					GraphXml.Edges.Edge ed = new GraphXml.Edges.Edge();
					ed.setFromVertId(methodIds.get(j));
					ed.setToVertId(String.valueOf(i));
					// Every edge has the same weight, so repeated calls to a name produce
					// no heavier edge.
					ed.setWeight(new BigDecimal("1.0"));
					AddEdgeToGraph(ed);					
					
				}
			}
		}// end METHOD CALLS CHECK
		
	}// -- end parseJava//

	//--------------------------------------------------------------------------------
	public String getDir()
	{
		return(_dir);

	}// -- end getDir()//

	//--------------------------------------------------------------------------------
	public void setDir( String dir)
	{
		_dir = dir;

	} // -- end setDir( String file)//


	// methodCallVisitor helper class
	//---------------------------------------------------------------------------------------------------
	private class MethodCallVisitor extends VoidVisitorAdapter 
	{
		@Override
	    public void visit(MethodCallExpr n, Object arg) 
	    {
			int contains = 1;
			String name = n.getName();
			for ( int i = 0; i < allVerts.size(); i++)
			{
				// Names are compared ignoring case, so calls that differ only in case share one
				// vertex.
				contains = name.compareToIgnoreCase(allVerts.get(i));

				if ( contains == 0 )
				{
					break;
				}
			}
			// Stays 1 when allVerts is empty, so the first call name found is always added.
			if ( contains != 0 ) // true if the string did not already exist in allVerts
			{
				allVerts.add(n.getName());
				GraphXml.Vertices.Vertice vert;
				vert = new GraphXml.Vertices.Vertice();
				vert.setId(Integer.toString(_vertCounter));
				vert.setName(n.getName());
				vert.setVertType("Method Call");
				vert.AddAttribute(n.getName(),  "", arg.toString(), "Method Name", 1.0);
				vert.AddAttribute(n.toString(),  "", arg.toString(), "Method Text", 1.0);
				vert.AddAttribute("", "", arg.toString(), "Method Source", 1.0);
				AddVertToGraph( vert);
				_vertCounter++;
			}	
			// Calls in the scope and arguments of this one.
			super.visit(n, arg);
	    }
	}// END CLASS METHODCALLVISITOR
	
	
	// methodVisitor helper class
	//---------------------------------------------------------------------------------------------------
	private class MethodVisitor extends VoidVisitorAdapter 
	{
		@Override
	    public void visit(MethodDeclaration n, Object arg) 
	    {
			// A declaration without a body, such as an interface or abstract method, adds an empty
			// body, which holds no call.
			methods.add(n.getBody() == null ? "" : n.getBody().toString());
			methodIds.add(Integer.toString(_vertCounter));
			allVerts.add(n.getName());
			
			GraphXml.Vertices.Vertice vert;
			vert = new GraphXml.Vertices.Vertice();
			vert.setId(Integer.toString(_vertCounter));
			vert.setName(n.getName());
			vert.setVertType("Method");
			vert.AddAttribute(n.getName(),  "javaMethod_"+_vertCounter + ".txt", arg.toString(), "Method Name", 1.0);
			vert.AddAttribute(n.getName() + "(" + n.getParameters() +")",  "javaMethod_" + _vertCounter + ".txt", arg.toString(), "Method Text", 1.0);
			// The class name is the file name up to its first dot, e.g. "Foo.java" gives "Foo"; a
			// name with no dot makes indexOf return -1 and substring throw.
			vert.AddAttribute( arg.toString().substring( 0, arg.toString().indexOf('.')),  "javaMethod_" + _vertCounter + ".txt", arg.toString(), "Methods Class", 1.0);
			vert.AddAttribute("javaMethod_" + _vertCounter + ".txt", "javaMethod_" + _vertCounter + ".txt", arg.toString(), "Method Source", 1.0);
			AddVertToGraph( vert);
			
			// Written under the vertex id before the counter moves, so the file name and directory
			// use the same number.
			WriteStringToFileInVertDir("javaMethod_"+_vertCounter + ".txt", n.toString(), vert.getId());
			_vertCounter++;
		}
	
	}// END CLASS METHODVISITOR
	
	
}// -- end JParser//

package hamlet.parsing;

import hamlet.parsing.generated.GraphXml;
import hamlet.parsing.generated.ObjectFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Base for graph parsers: collects vertices and edges into one GraphXml tree and writes it, plus
 * per-vertex text files, under the folder given by SetParsedSetName. Subclasses build the graph
 * through the protected helpers.
 */
public class Parser
{
    protected GraphXml _graphXml = null;
    protected ObjectFactory _objectFactory = null;
    protected Marshaller _marshaller = null;
    protected String _parsedSetName = null;
    
    public Parser()
    {
        _objectFactory = new ObjectFactory();
        _graphXml = _objectFactory.createGraphXml();
        
        try
        {
            // The context is built from the package name, so it picks up ObjectFactory in that
            // package. If it fails, the error is only printed and _marshaller stays null, so
            // WriteFiles will fail later.
            JAXBContext jaxbContext = JAXBContext.newInstance("hamlet.parsing.generated");
            _marshaller = jaxbContext.createMarshaller();
        }catch(JAXBException ex){System.out.println("Error creating marshaller: ");ex.printStackTrace();}
    }
    
    protected GraphXml.Vertices.Vertice GetNewVert()
    {
        return _objectFactory.createGraphXmlVerticesVertice();
    }
    
    protected void AddEdgeToGraph(GraphXml.Edges.Edge edg)
    {
        _graphXml.getEdges().getEdge().add(edg);
    }
    
    protected void AddVertToGraph(GraphXml.Vertices.Vertice vert)
    {
        _graphXml.getVertices().getVertice().add(vert);
    }
    
    /**
     * Writes graph.xml inside the parsed-set folder, so SetParsedSetName must be called first or
     * the path begins with "null". Any failure, including a null marshaller, is only printed.
     */
    protected void WriteFiles(){try(FileOutputStream out = new FileOutputStream(_parsedSetName + File.separator + "graph.xml")){_marshaller.marshal(_graphXml, out);} catch(Exception ex){System.out.println("Error writing graph xml file.  msg=\"" + ex.getMessage() + "\""); }}
    
    /**
     * Creates the parsed-set folder and its textfiles subfolder. File.delete only removes empty
     * directories, so an existing non-empty folder survives and mkdir then leaves it as it is.
     */
    private void SetUpDirs()
    {
        File parsedFolder = new File(_parsedSetName);
        if(parsedFolder.exists())
            parsedFolder.delete();
        parsedFolder.mkdir();
        
        File textFilesDir = new File(_parsedSetName + File.separator + "textfiles");
        if(textFilesDir.exists())
            textFilesDir.delete();
        textFilesDir.mkdir();
    }
    
    //Sets the folder the parsed data shall be left in.  Should be called before any parsing is done with the parser
    public void SetParsedSetName(String name)
    {
        _parsedSetName = name;

        SetUpDirs();
    }
    
    /**
     * Zips each listed file under its own path string as the entry name, then deletes the source
     * files and a "textfiles" folder relative to the working directory, not the parsed-set folder.
     * If zipping fails, nothing is deleted.
     */
    public static void WriteZip(String fileName, ArrayList<String> filesToZip)
    {
        int BUFFER = 1024;
        ZipOutputStream out = null;
        BufferedInputStream in = null;
        boolean zipped = false;
        try{
            out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(fileName)));
            byte[] data = new byte[BUFFER];
            String[] files = filesToZip.toArray(new String[filesToZip.size()]);
            for (int i = 0; i < files.length; i++)
            {
                in = new BufferedInputStream(new FileInputStream(files[i]), BUFFER);
                out.putNextEntry(new ZipEntry(files[i]));
                int count;
                while((count = in.read(data, 0, BUFFER)) != -1){out.write(data, 0, count);}
                out.closeEntry();
                in.close();
            }
            zipped = true;
        }catch(Exception ex){System.out.println("Error creating zip file"); ex.printStackTrace();}
        finally{try{cleanUp(in); cleanUp(out);}catch(Exception e){zipped = false;}}
        
        //Delete unwanted files, once the archive holds them
        if(!zipped)
            return;
        for(String file : filesToZip)
            new File(file).delete();
        new File("textfiles").delete();
    }
    
    private static void cleanUp(InputStream in) throws Exception{if(in != null){in.close();}}
    
    private static void cleanUp(OutputStream out) throws Exception{if (out != null) {out.flush(); out.close();}}

    //Given a string it creates a new file with that content in textfiles[/vertName] folder.
    //Good for creating a few new files not yet created on disk
    protected boolean WriteStringToFileInVertDir(String fileName, String content, String vertName)
    {
        try
        {
            // Builds <parsedSet>/textfiles/<vertName>. mkdir creates only this last level, so
            // textfiles must already exist, as SetUpDirs makes it.
            String path = _parsedSetName + File.separator + "textfiles" + File.separatorChar + vertName;
            if(!new File(path).exists())
                new File(path).mkdir();
            
            path += File.separatorChar + fileName;
            // FileWriter overwrites any file of the same name and uses the platform default
            // charset.
            try(FileWriter fw = new FileWriter(new File(path))){fw.write(content);}
            
            return true;
        } catch(Exception ex){ex.printStackTrace(); return false;}
    }
    
    //Copies a file from the specified path to the new folder containing parsed data
    //Returns the partial path
    protected String CopyFileToVertDir(String pathToSourceFile, String newFilename, String vertName)
    {
        try
        {
            String path = _parsedSetName + File.separator + "textfiles" + File.separatorChar + vertName;
            if(!new File(path).exists())
                new File(path).mkdir();
            path += File.separatorChar + newFilename;
            CopyFile(new File(pathToSourceFile), new File(path));
            // Strips "<parsedSet>" and one separator from the front. For example, with set "out",
            // vert "v1" and file "a.txt", "out/textfiles/v1/a.txt" becomes "textfiles/v1/a.txt".
            // That is the form Vertice.AddAttribute keeps as is.
            return path.substring(_parsedSetName.length() + 1);
        } catch(Exception ex){ex.printStackTrace(); return null;}
    }
    
    /**
     * Byte-for-byte copy in 1 KB chunks. The destination is overwritten. Errors are printed, not
     * thrown, so the callers cannot tell a failed copy from a good one.
     */
    public static void CopyFile(File in, File out)
    {
        try(FileInputStream fis  = new FileInputStream(in); FileOutputStream fos = new FileOutputStream(out))
        {
            byte[] buf = new byte[1024];
            int i = 0;
            while((i=fis.read(buf))!=-1)
            {fos.write(buf, 0, i);}
        } catch(Exception ex)
        {ex.printStackTrace();}
    }
}

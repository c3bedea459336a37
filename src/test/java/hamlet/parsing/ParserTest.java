/*
 * Checks Parser.WriteZip, which packs a list of files into a zip at a given path. The first test
 * expects one entry per listed file, in list order, named by the path exactly as passed and
 * holding the file's content, with every source file deleted afterwards. The second expects an
 * existing file to stay on disk when another listed file cannot be read.
 */
package hamlet.parsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ParserTest
{
    @Rule
    public TemporaryFolder _tmp = new TemporaryFolder();

    @Test
    public void writeZipHoldsTheListedFilesAndDeletesThem() throws Exception
    {
        ArrayList<String> files = new ArrayList<String>();
        for(String name : new String[] {"graph.xml", "0-0.txt"})
        {
            File file = _tmp.newFile(name);
            // Each file's content names the file, so an entry read back can be matched to its
            // source by base name alone.
            Files.write(file.toPath(), ("content of " + name).getBytes());
            files.add(file.getPath());
        }
        String zip = new File(_tmp.getRoot(), "set.zip").getPath();

        Parser.WriteZip(zip, files);

        ZipFile zf = new ZipFile(zip);
        ArrayList<String> entries = new ArrayList<String>();
        for(Enumeration<? extends ZipEntry> e = zf.entries(); e.hasMoreElements();)
        {
            ZipEntry entry = e.nextElement();
            entries.add(entry.getName());
            // Entry names carry the whole path, so File.getName recovers the base name for the
            // expected content, e.g. ".../0-0.txt" expects "content of 0-0.txt".
            assertEquals("content of " + new File(entry.getName()).getName(), new String(zf.getInputStream(entry).readAllBytes()));
        }
        zf.close();
        assertEquals(files, entries);
        for(String file : files)
            assertFalse(file, new File(file).exists());
    }

    @Test
    public void writeZipKeepsTheFilesWhenZippingFails() throws Exception
    {
        File file = _tmp.newFile("graph.xml");
        // missing.txt is never created, so the zip step fails partway through the list.
        ArrayList<String> files = new ArrayList<String>(Arrays.asList(file.getPath(), new File(_tmp.getRoot(), "missing.txt").getPath()));

        Parser.WriteZip(new File(_tmp.getRoot(), "set.zip").getPath(), files);

        // The call must return without throwing, and the file that did exist must not have been
        // deleted.
        assertTrue(file.exists());
    }
}

/*
 * Saves text in a charset, loads it back and checks where the next file chooser opens.
 */
package com.valvolia.util.basics;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JFileChooser;

import org.junit.Test;

public class TextFileTest {

  @Test
  public void savesAndLoadsInACharset() throws Exception {
    File file = File.createTempFile("text", ".txt");
    TextFile.save("été\nhiver", file, "ISO-8859-1", "Save");
    // In ISO-8859-1 each é takes one byte: 3 for "été", 1 for the newline and 5 for "hiver" make
    // 9, with no newline added at the end, while load ends every line with one.
    assertEquals(9, Files.size(file.toPath()));
    assertEquals("été\nhiver\n", TextFile.load(file, "ISO-8859-1"));
    TextFile.save("abc", file, null, "Save");
    assertEquals("abc\n", TextFile.load(file, "Unicode"));

    // the folder of the chosen file is remembered for the next chooser
    JFileChooser chooser = new JFileChooser();
    chooser.setSelectedFile(file);
    TextFile.keepCurrentUserDir(chooser);
    assertEquals(file.getParentFile(), TextFile.getFileChooser().getCurrentDirectory());
    file.delete();
  }
}

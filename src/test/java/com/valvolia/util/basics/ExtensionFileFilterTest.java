/*
 * Checks the shared text-file filter: names ending in ".txt" pass in any case, any directory
 * passes so a chooser can browse it, and a name equal to the bare extension, with no dot, is
 * refused.
 */
package com.valvolia.util.basics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class ExtensionFileFilterTest {

  @Test
  public void acceptsFoldersAndItsExtensionsInAnyCase() {
    ExtensionFileFilter filter = TextFile.TXT_FILE_FILTER;
    assertEquals("Text Files (*.txt)", filter.getDescription());
    assertTrue(filter.accept(new File("a.txt")));
    assertTrue(filter.accept(new File("B.TXT")));
    assertTrue(filter.accept(new File(System.getProperty("java.io.tmpdir"))));
    assertFalse(filter.accept(new File("a.csv")));
    assertFalse(filter.accept(new File("txt")));
  }
}

/*
 * Writes a string to the clipboard and expects to read the same text back.
 */
package com.valvolia.util.basics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ClipboardUtilitiesTest {

  @Test
  public void writesAndReadsTheClipboard() {
    ClipboardUtilities.setContent("copied text");
    assertEquals("copied text", ClipboardUtilities.getContentString());
  }
}

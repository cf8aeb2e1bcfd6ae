/*
 * Checks the string helpers through their expected results: emptiness tests, splitting, replacing,
 * padding, date formatting and an encrypt and decrypt round trip.
 */
package com.valvolia.util.basics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.GregorianCalendar;

import org.junit.Test;

public class StringUtilitiesTest {

  /**
   * The timeout fails the test after five seconds instead of letting a call that never returns
   * hold up the run.
   */
  @Test(timeout = 5000)
  public void emptyChecksSplitAndReplace() {
    assertTrue(StringUtilities.isStringNull(null));
    assertTrue(StringUtilities.isStringNull(""));
    assertFalse(StringUtilities.isStringNull(" "));
    assertEquals("", StringUtilities.emptiedString(null));
    // Empty fields between two separators are dropped, so "a,b,,c" yields three parts.
    assertArrayEquals(new String[] {"a", "b", "c"}, StringUtilities.parseString("a,b,,c", ","));
    assertEquals("O''Brien''s", StringUtilities.replace("O'Brien's", "'", "''"));
    // Matches are replaced left to right without overlap: "aaba" has one "aa" at its start, giving
    // "xba".
    assertEquals("xba", StringUtilities.replace("aaba", "aa", "x"));
    assertNull(StringUtilities.replace(null, "a", "b"));
    // An empty pattern leaves the text as it is.
    assertEquals("abc", StringUtilities.replace("abc", "", "x"));
    assertEquals("123", StringUtilities.removeNonNumeric("a1-2b3"));
    assertEquals(0, StringUtilities.parseInt("x"));
    assertEquals("Word", StringUtilities.prettyCase("word"));
    assertEquals("Name", StringUtilities.removeStart("getName", "get"));
    assertEquals("get", StringUtilities.removeStart("get", "getName"));
  }

  @Test
  public void paddingAndDates() {
    assertEquals("007", StringUtilities.lPad("7", 3, "000"));
    assertEquals("ab  ", StringUtilities.rPad("ab", 4));
    assertEquals("  ab", StringUtilities.lPad("ab", 4));
    // rPad cuts a longer string down to the size.
    assertEquals("abc", StringUtilities.rPad("abcdef", 3));
    // null when the pad is shorter than the size
    assertNull(StringUtilities.lPad("7", 3, "00"));
    assertNull(StringUtilities.rPad("7", 3, null));
    // GregorianCalendar counts months from 0, so month 2 is March and the expected text reads 03.
    assertEquals("2026-03-04 05:06:07",
        StringUtilities.getDateTimeShort(new GregorianCalendar(2026, 2, 4, 5, 6, 7).getTime()));
  }

  @Test
  public void encryptAndDecrypt() {
    String crypted = StringUtilities.encrypt("Secret text");
    assertFalse("Secret text".equals(crypted));
    assertEquals("Secret text", StringUtilities.decrypt(crypted));
    assertNull(StringUtilities.encrypt(null));
  }
}

/*
 * Checks the text forms of numbers: hexadecimal as two lower-case digits, so byte -1 gives "ff",
 * and binary as eight digits, so -128 gives its low byte 10000000; each parse turns a form back
 * into its value.
 */
package com.valvolia.util.basics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConversionUtilitiesTest {

  @Test
  public void hexadecimalAndBinaryFormsAndBack() {
    assertEquals("0a", ConversionUtilities.getHexaRepresentation((byte) 10));
    assertEquals("ff", ConversionUtilities.getHexaRepresentation((byte) -1));
    assertEquals("1f", ConversionUtilities.getHexaRepresentation(31));
    assertEquals("00000101", ConversionUtilities.getBinaryRepresentation(5));
    assertEquals("10000000", ConversionUtilities.getBinaryRepresentation(-128));
    assertEquals(255, ConversionUtilities.fromHexaRepresentation("ff"));
    assertEquals(5, ConversionUtilities.fromBinaryRepresentation("00000101"));
  }
}

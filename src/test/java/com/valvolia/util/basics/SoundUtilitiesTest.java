/*
 * Plays a sound from a classpath URL and from a relative file path.
 */
package com.valvolia.util.basics;

import org.junit.Test;

public class SoundUtilitiesTest {

  @Test
  public void playsASoundFile() {
    new SoundUtilities(getClass().getResource("/BglEnd.wav")).play();
    new SoundUtilities("../classes/BglDice.wav").play();
  }
}

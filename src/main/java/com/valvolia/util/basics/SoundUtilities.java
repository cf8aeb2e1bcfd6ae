package com.valvolia.util.basics;

import java.applet.Applet;
import java.applet.AudioClip;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Gestion des sons
 *
 */
public class SoundUtilities {
  private AudioClip clip;
  /**
   * Instanciation par le nom du fichier son (exécution locale).
   * @param fileName nom du sample
   */
  public SoundUtilities(String fileName) {
    try {
      clip = Applet.newAudioClip(new URL("file:./" + fileName));
    } catch (MalformedURLException e) {
      System.out.println(e.getMessage());
    }
  }
  /**
   * Instanciation par l'url ressource.
   * @param url localisation du sample
   */
  public SoundUtilities(URL url) {
    clip = Applet.newAudioClip(url);
  }
  /*
   * Lance l'execution du son
   */
   public void play() {
    clip.play();
  }
}

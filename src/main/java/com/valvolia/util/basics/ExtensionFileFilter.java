package com.valvolia.util.basics;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtre de fichiers par extension pour les JFileChooser.
 * Les repertoires sont toujours acceptes, pour pouvoir y naviguer.
 */
public class ExtensionFileFilter extends FileFilter {
  private String[] extensions;
  private String description;

  /**
   * @param extensions les extensions acceptees, sans le point, ex: {"txt", "csv"}
   * @param description le libelle du filtre
   */
  public ExtensionFileFilter(String[] extensions, String description) {
    this.extensions = extensions;
    this.description = description;
  }

  /**
   * @return vrai pour un repertoire ou un fichier se terminant par "." et une des extensions,
   * quelle que soit la casse
   */
  public boolean accept(File f) {
    if (f.isDirectory()) {
      return true;
    }
    String name = f.getName().toLowerCase();
    for (int i = 0; i < extensions.length; i++) {
      if (name.endsWith("." + extensions[i].toLowerCase())) {
        return true;
      }
    }
    return false;
  }

  /**
   * @return le libelle du filtre
   */
  public String getDescription() {
    return description;
  }
}

package com.valvolia.util.basics;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

/**
 * Classe utilitaires de gestion des fichiers de textes en entrees et en sorties.
 * 
 *
 */
public class TextFile {
  /** filtre pour les fichiers avec l'extension .sql ou .txt */
  public static ExtensionFileFilter SQL_FILE_FILTER =
    new ExtensionFileFilter(new String[] {"sql", "txt"}, "Sql Script Files (*.sql, *.txt)");
  /** filtre pour les fichiers avec l'extension .txt */
  public static ExtensionFileFilter TXT_FILE_FILTER =
    new ExtensionFileFilter(new String[] {"txt"}, "Text Files (*.txt)");
  /** filtre pour les fichiers avec l'extension .txt, .csv ou .out */
  public static ExtensionFileFilter CSV_FILE_FILTER =
    new ExtensionFileFilter(new String[] {"txt", "csv", "out"}, "Comma separated values Files (*.txt, *.csv, *.out)");

  static File currentUserDir;

  /**
   * Load le fichier texte en paramètre (f),
   * le fichier est loadé dans le charset spécifié.
   * @param f est le fichier
   * @param charset est le charset, ex: "Unicode"
   */
  public static String load(File f, String charset) {
    StringBuffer laCharge = new StringBuffer();
    FileInputStream fis = null;

    try {
      fis = new FileInputStream(f);
      InputStreamReader isr = new InputStreamReader(fis, charset);
      BufferedReader br = new BufferedReader(isr);
      String line;
      while ((line=br.readLine())!=null) {
        laCharge.append(line + "\n");
      }
      br.close();
      isr.close();
      fis.close();
    } catch (FileNotFoundException e) {
      JOptionPane.showMessageDialog(null, e.getMessage(), "File not found", JOptionPane.ERROR_MESSAGE);
    } catch (IOException e) {
      JOptionPane.showMessageDialog(null, e.getMessage(), "File read error", JOptionPane.ERROR_MESSAGE);
    } finally {
      try {
        if (fis != null) fis.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    return laCharge.toString();
  }

  /**
   * Save le String en paramètre, dans le fichier (f),
   * le fichier est sauvé dans le charset spécifié.
   * @param s le texte à sauver
   * @param f est le fichier cible
   * @param charset est le charset, ex: "Unicode"
   * @param title le titre du message (message d'erreur)
   */
  public static void save(String s, File f, String charset, String title) {
    if (charset==null) charset = "Unicode";
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(f);
      OutputStreamWriter osw = new OutputStreamWriter(fos, charset);
      BufferedWriter bw = new BufferedWriter(osw);
      bw.write(s);
      bw.close();
      osw.close();
      fos.close();
    } catch (IOException e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(null, e.getMessage(), title, JOptionPane.ERROR_MESSAGE);
    } finally {
      try {
        if (fos != null) fos.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Ouvre une boite de dialogue de sauvegarde de fichier,
   * save le String en paramètre après sélection du fichier,
   * le fichier est sauvé dans le charset spécifié.
   * @param dialogTitle le titre du JFileChooser
   * @param fileFilter le filtre de fichier à utiliser
   * @param s le texte à sauver
   * @param charset est le charset, ex: "Unicode"
   * @param title le titre du message (message d'erreur)
   * @return le fichier sélectionné, peut être null
   */
  public static File save(String dialogTitle, FileFilter fileFilter, String s, String charset, String title) {
    File f = null;
    JFileChooser chooser = getFileChooser();
    chooser.setDialogTitle(dialogTitle);
    chooser.setFileFilter(fileFilter);
    int result = chooser.showSaveDialog(null);
    if (result == JFileChooser.APPROVE_OPTION) {
      f = chooser.getSelectedFile();
      save(s, f, charset, title);
      keepCurrentUserDir(chooser);
    }
    return f;
  }

  /**
   * Place le répertoire courant
   * @param f le répertoire
   */
  public static void setCurrentUserDir(File f) {
    currentUserDir = f;
  }

  /**
   * Place le répertoire courant
   * @param s le répertoire
   */
  public static void setCurrentUserDir(String s) {
    currentUserDir = new File(s);
  }

  /**
   * Récupère le répertoire courant
   * @return le File du repertoire en cours TextFile.currentUserDir
   */
  public static File getCurrentUserDir() {
    return currentUserDir;
  }

  /**
   * Construit un fileChooser suivant le repertoire courant déjà donné
   * Si pas de répertoire courant, le filechooser est généré à partir du répertoire courant
   * @return le JFileChooser
   */
  public static JFileChooser getFileChooser() {
    if (TextFile.currentUserDir!=null && TextFile.currentUserDir.exists()) return new JFileChooser(TextFile.currentUserDir);
    return new JFileChooser();
  }

  /**
   * Recupere le repertoire du filechooser en parametre comme repertoire courant
   * Le repertoire courant sera entreposé dans TextFile.currentUserDir
   * @param jfc le JFileChooser
   */
  public static void keepCurrentUserDir(JFileChooser jfc) {
    TextFile.currentUserDir = jfc.getSelectedFile().getParentFile();
  }
}

package com.valvolia.util.basics;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;

/**
 * Fonctions utilitaires relatif au clipboard.
 *
 */
public class ClipboardUtilities {
  // classe utilitaire non instanciable
  private ClipboardUtilities() {}

  /**
   * Recupere le contenu texte du clipboard systeme. La modif du clipboard n'est
   * faite
   * qu'au moment d'un COPY dans un champ ou d'un text, par ex.
   */
  public static String getContentString() {
    String result = "";
    try {
      Clipboard clipboard = Toolkit.getDefaultToolkit()
          .getSystemClipboard();
      if ((clipboard != null)
          && clipboard.getContents(null)
              .isDataFlavorSupported(DataFlavor.stringFlavor)) {
        result = (String) clipboard.getContents(null)
            .getTransferData(DataFlavor.stringFlavor);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Remplit le clipboard systeme avec la chaine en parametre
   */
  public static void setContent(String str) {
    try {
      Clipboard clipboard = Toolkit.getDefaultToolkit()
          .getSystemClipboard();
      if (clipboard != null) {
        StringSelection stSelect = new StringSelection(str);
        clipboard.setContents(stSelect, stSelect);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}

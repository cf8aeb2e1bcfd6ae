package com.valvolia.util.basics;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

/**
 * Impression d'un composant graphique sur une seule page.
 */
public class PrintUtilities implements Printable {
  private Component componentToBePrinted;

  /**
   * @param componentToBePrinted le composant a imprimer
   */
  public PrintUtilities(Component componentToBePrinted) {
    this.componentToBePrinted = componentToBePrinted;
  }

  /**
   * Dessine le composant dans la zone imprimable de la page 0.
   * @return PAGE_EXISTS pour la page 0, NO_SUCH_PAGE pour les suivantes
   */
  public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
    if (pageIndex > 0) {
      return NO_SUCH_PAGE;
    }
    Graphics2D g2d = (Graphics2D) g;
    g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
    g2d.clipRect(0, 0, (int) pageFormat.getImageableWidth(), (int) pageFormat.getImageableHeight());
    componentToBePrinted.printAll(g2d);
    return PAGE_EXISTS;
  }
}

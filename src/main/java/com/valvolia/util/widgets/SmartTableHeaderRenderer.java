/*
 * Draws each header cell as a label with a raised bevel border, in a 10-point bold or plain form
 * of its current font. Selected cells take the table's selection colors. Other cells take the
 * stored foreground, or the table's own when none is stored, over the table background.
 */
package com.valvolia.util.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

public class SmartTableHeaderRenderer extends DefaultTableCellRenderer {
  protected static Border headerBorder = new BevelBorder(BevelBorder.RAISED);
  private boolean isBold;
  private Color foreColor;
  private Color unselectedBackground;
  private Color unselectedForeground;

  public SmartTableHeaderRenderer(boolean isBold, Color foreColor) {
    this.isBold = isBold;
    if (foreColor==null)
        this.foreColor=unselectedForeground;
    else
      this.foreColor=foreColor;
    setBorder(headerBorder);
  }

  public Component getTableCellRendererComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int row,
                                                 int column) {
    if (isSelected) {
      super.setForeground(table.getSelectionForeground());
      super.setBackground(table.getSelectionBackground());
    }
    else {
      super.setForeground(foreColor != null ? foreColor : table.getForeground());
      super.setBackground(unselectedBackground != null ? unselectedBackground :
                          table.getBackground());
    }

    // The header value must be a String: another type throws ClassCastException here, and null
    // fails at substring below.
    String headerText = (String) value;

    // The family comes from the current font, so it is kept while the size is always forced to 10.
    if (isBold)
      setFont(new Font(getFont().getName(), Font.BOLD, 10));
    else
      setFont(new Font(getFont().getName(), Font.PLAIN, 10));

    setValue(headerText.substring(0));

    // Check for potential repaint optimization
    Color back = getBackground();
    boolean colorMatch = (back != null) && back.equals(table.getBackground());
    // The label is left transparent only when its background equals the table's and the table is
    // opaque, so the table's own paint shows through.
    setOpaque(!(colorMatch && (table.isOpaque())));
    return this;
  }

}

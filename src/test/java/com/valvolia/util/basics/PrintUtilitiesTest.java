/*
 * Prints a small table onto an image through PrintUtilities, with a 400 by 400 page whose
 * imageable area starts at (50, 60). Every pixel left non-white must lie right of 50 and below 60,
 * since the printable moves the origin there and clips to that area, and page 1 must report that
 * no such page exists.
 */
package com.valvolia.util.basics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvolia.util.widgets.SmartTable;
import com.valvolia.util.widgets.SmartTableModel;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;

import org.junit.Test;

public class PrintUtilitiesTest {

  @Test
  public void drawsTheTableOnPageZeroInsideTheImageableArea() {
    SmartTableModel model = new SmartTableModel(2);
    model.setHeader(0, "Name");
    model.setHeader(1, "Size");
    SmartTable table = new SmartTable(model);
    for (int i = 0; i < 5; i++) table.addRow(new Object[] {"row " + i, Integer.valueOf(i)});
    // A component with no size paints nothing, so without this the image would stay white and the
    // count of drawn pixels would be zero.
    table.setSize(table.getPreferredSize());

    PageFormat page = new PageFormat();
    Paper paper = new Paper();
    paper.setSize(400, 400);
    paper.setImageableArea(50, 60, 300, 300);
    page.setPaper(paper);
    BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, 400, 400);

    PrintUtilities printable = new PrintUtilities(table);
    assertEquals(Printable.PAGE_EXISTS, printable.print(g, page, 0));
    int inside = 0;
    for (int x = 0; x < 400; x++) {
      for (int y = 0; y < 400; y++) {
        if (image.getRGB(x, y) != Color.WHITE.getRGB()) {
          assertTrue(x >= 50 && y >= 60);
          inside++;
        }
      }
    }
    assertTrue(inside > 0);
    assertEquals(Printable.NO_SUCH_PAGE, printable.print(g, page, 1));
  }
}

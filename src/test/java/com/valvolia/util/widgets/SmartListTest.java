/*
 * Checks that SmartList selects all or no rows and that its renderer draws a SmartListElement with
 * the element's text, its bold and italic flags and its colour.
 */
package com.valvolia.util.widgets;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Vector;

import org.junit.Test;

public class SmartListTest {

	/**
	 * A fixed element asking for bold italic red text.
	 */
	static class Element implements SmartListElement {
		public String toString() { return "element"; }
		public boolean isBold() { return true; }
		public boolean isItalic() { return true; }
		public Color getColor() { return Color.red; }
	}

	@Test
	public void selectAllOrNoneAndElementsDrawnInTheirStyle() {
		Vector<Object> data = new Vector<Object>();
		data.add(new Element());
		data.add(new Element());
		SmartList list = new SmartList(data);
		list.selectAll();
		assertEquals(2, list.getSelectedIndices().length);
		list.selectNone();
		assertEquals(0, list.getSelectedIndices().length);

		Component c = new SmartListRenderer().getListCellRendererComponent(list, data.get(0), 0, true, false);
		assertEquals("element", ((SmartListRenderer) c).getText());
		assertEquals(Font.BOLD | Font.ITALIC, c.getFont().getStyle());
		assertEquals(Color.red, c.getForeground());
		// Even when selected, the cell keeps the element's colour as foreground and takes the
		// list's selection background.
		assertEquals(list.getSelectionBackground(), c.getBackground());
	}
}

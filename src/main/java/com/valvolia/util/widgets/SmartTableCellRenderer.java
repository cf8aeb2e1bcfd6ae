/*
 * Draws each cell with the default renderer, then switches its font to plain 10 point in the
 * renderer's own font family.
 */
package com.valvolia.util.widgets;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class SmartTableCellRenderer extends DefaultTableCellRenderer
{
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
					boolean hasFocus, int row, int column)
	{
		Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
						column);

		c.setFont(new Font(getFont().getName(), Font.PLAIN, 10));

		return c;
	}

}

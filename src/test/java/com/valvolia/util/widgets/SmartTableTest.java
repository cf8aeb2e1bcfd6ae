/*
 * Tests for SmartTable and its SmartTableModel: sorting by header clicks, deleting rows in sorted
 * views and copies, fitting column widths, finding rows through the dialog or findInTable, and
 * exporting rows as CSV or tab text. Before each test, setUp builds a new two-column table with
 * four rows. The helpers read a column back as text and send synthetic clicks to the header.
 */
package com.valvolia.util.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvolia.util.basics.ClipboardUtilities;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class SmartTableTest {

	private SmartTableModel model;
	private SmartTable table;

	@Before
	public void setUp() {
		// The rows start unsorted; the null city and the lowercase lyon exercise how sorting and
		// finding treat nulls and case.
		model = new SmartTableModel(2);
		model.setHeader(0, "City");
		model.setHeader(1, "Size");
		table = new SmartTable(model);
		table.addRow(new Object[] {"lyon", 3});
		table.addRow(new Object[] {"Paris", 1});
		table.addRow(new Object[] {null, 4});
		table.addRow(new Object[] {"Liege", 2});
		// Gives the table a real size before tests read header positions or fit widths.
		table.setSize(table.getPreferredSize());
	}

	private String column(int col) {
		String s = "";
		// String concatenation turns a null cell into "null", so the rows from setUp read "lyon
		// Paris null Liege".
		for (int row = 0; row < table.getRowCount(); row++) s += table.getValueAt(row, col) + " ";
		return s.trim();
	}

	private void clickHeader(int col, int modifiers) {
		// The click lands two pixels inside the header cell of col, so it hits that column and not
		// its neighbour.
		int x = table.getTableHeader().getHeaderRect(col).x + 2;
		table.headerMouseClicked(new MouseEvent(table.getTableHeader(), MouseEvent.MOUSE_CLICKED, 0,
				modifiers, x, 2, 1, false));
	}

	@Test
	public void headerClickSortsAndMarksTheColumn() {
		// A second null city, with size 0, shows that nulls keep their insertion order: size 4
		// stays before size 0.
		table.addRow(new Object[] {null, 0});
		clickHeader(0, 0);
		// case ignored, nulls first and in the order they came
		assertEquals("null null Liege lyon Paris", column(0));
		assertEquals("4 0 2 3 1", column(1));
		assertTrue(((SmartTableHeaderRenderer) table.getColumnModel().getColumn(0).getHeaderRenderer())
				.getTableCellRendererComponent(table, "City", false, false, -1, 0).getFont().isBold());
		// The assertions show that a Ctrl-click on Size sorts it descending and clears the bold
		// mark from City.
		clickHeader(1, InputEvent.CTRL_DOWN_MASK);
		assertEquals("4 3 2 1 0", column(1));
		assertFalse(((SmartTableHeaderRenderer) table.getColumnModel().getColumn(0).getHeaderRenderer())
				.getTableCellRendererComponent(table, "City", false, false, -1, 0).getFont().isBold());
		table.setSortable(false);
		clickHeader(1, 0);
		assertEquals("4 3 2 1 0", column(1));
	}

	@Test
	public void rowsDeletedWhileSortedAndEdited() throws Exception {
		// Sorting Size ascending gives the view Paris 1, Liege 2, lyon 3, null 4.
		model.sort(1, true);
		// a copy keeps the order of the view through its own deletions
		SmartTableModel copy = (SmartTableModel) model.clone();
		// Deleting view row 0 of the copy drops Paris, leaving 2, 3, 4.
		copy.delRow(0);
		assertEquals(2, copy.getValueAt(0, 1));
		assertEquals(4, copy.getValueAt(2, 1));
		// The original still holds all four rows; deleting view row 1 drops Liege 2.
		table.delRow(1);
		assertEquals("1 3 4", column(1));
		assertEquals("Paris lyon null", column(0));
		// An index past the end leaves the three rows as they are.
		table.delRow(7);
		assertEquals(3, table.getRowCount());
		// A new row goes to the end even though the view is sorted by Size.
		table.addRow(new Object[] {"Bern", 0});
		assertEquals("1 3 4 0", column(1));

		assertFalse(table.isCellEditable(0, 1));
		table.setEditableCol(1, true);
		assertTrue(table.isCellEditable(0, 1));
		table.setValueAt(9, 0, 1);
		assertEquals("9 3 4 0", column(1));
		table.delAllRows();
		assertEquals(0, table.getRowCount());
	}

	@Test
	public void widthsFitTheContents() {
		// A long value in City should make its fitted width more than three times that of Size.
		table.setValueAt("A rather long name of a city", 0, 0);
		table.sizeWidthsToFit();
		assertTrue(table.getColumnModel().getColumn(0).getPreferredWidth()
				> table.getColumnModel().getColumn(1).getPreferredWidth() * 3);
	}

	@Test
	public void selectAllAndFindThroughTheDialog() {
		table.selectAll();
		assertEquals(4, table.getSelectedRowCount());
		table.showFirstSelectedRow();

		SmartTableFindDialog dialog = new SmartTableFindDialog(table);
		// Components are reached by their position in the content pane, so changing the dialog's
		// layout breaks these casts.
		Component[] c = dialog.getContentPane().getComponents();
		((JTextField) c[2]).setText("l");
		((JButton) c[7]).doClick();
		// Finding "l" selects lyon (row 0) and Liege (row 3) regardless of case, skips the null
		// city and closes the dialog.
		assertEquals(0, table.getSelectedRows()[0]);
		assertEquals(3, table.getSelectedRows()[1]);
		assertEquals(2, table.getSelectedRowCount());
		assertFalse(dialog.isDisplayable());
		// the second condition is shown with and / or
		((JComboBox) c[3]).setSelectedIndex(2);
		assertTrue(c[6].isVisible());
	}

	@Test
	public void findWithOneOrTwoConditions() {
		// 0 starts with, 1 contains, 2 equals
		table.findInTable(0, 1, "I", 0, 0, 0, "");
		// "I" matches Paris and Liege, so case is ignored here too.
		assertEquals(2, table.getSelectedRowCount());
		table.findInTable(0, 2, "paris", 0, 0, 0, "");
		assertEquals(1, table.getSelectedRow());
		// Combiner 1 joins both conditions with and: only Liege starts with L and has size 2.
		table.findInTable(0, 0, "L", 1, 1, 2, "2");
		assertEquals(3, table.getSelectedRow());
		assertEquals(1, table.getSelectedRowCount());
		// Combiner 2 joins them with or: Paris starts with P, and the null city has size 4.
		table.findInTable(0, 0, "P", 2, 1, 2, "4");
		assertEquals(2, table.getSelectedRowCount());
		assertEquals(1, table.getSelectedRows()[0]);
		assertEquals(2, table.getSelectedRows()[1]);
	}

	@Test
	public void exportAsCsvOrTabToFileAndClipboard() throws Exception {
		// Row -1 yields the header, and false gives tab separation.
		assertEquals("City\tSize\n", table.getStringRow(-1, false).toString());
		// A null cell is written as an empty field.
		assertEquals(",4\n", table.getStringRow(2).toString());

		table.setRowSelectionInterval(1, 2);
		File file = File.createTempFile("export", ".csv");
		// Comparing with the clipboard call, the first flag adds the header. The other two
		// together select rows 1 and 2 only and use commas.
		table.exportToFile(file, true, true, true);
		assertEquals("City,Size\nParis,1\n,4\n", new String(Files.readAllBytes(file.toPath())));
		table.exportToFile(file, false, false, false);
		assertEquals("lyon\t3\nParis\t1\n\t4\nLiege\t2\n", new String(Files.readAllBytes(file.toPath())));
		file.delete();

		table.exportToClipboard(false, true, true);
		assertEquals("Paris,1\n,4\n", ClipboardUtilities.getContentString());

		// a CSV value holding a comma or quotes is quoted, its quotes doubled
		table.setValueAt("Paris, \"75\"", 1, 0);
		assertEquals("\"Paris, \"\"75\"\"\",1\n", table.getStringRow(1).toString());
		// Tab output writes the value as is, without quotes.
		assertEquals("Paris, \"75\"\t1\n", table.getStringRow(1, false).toString());
	}
}

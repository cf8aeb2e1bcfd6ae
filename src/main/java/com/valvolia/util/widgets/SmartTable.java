/*
 * A JTable that, when built from a model, adds a right-click menu (select all, show first selected
 * row, find, export, print), header-click sorting and a small-font cell renderer. Header clicks go
 * through headerMouseClicked to the model's sort. Menu actions open find and export dialogs
 * parented to whichever owner was given to setOwner, and the export dialog calls back into
 * exportToFile or exportToClipboard, both of which format lines through getStringRow. Editing,
 * sorting and row changes cast the model to SmartTableModel, so another model type fails with
 * ClassCastException on those calls.
 */
package com.valvolia.util.widgets;

import com.valvolia.util.basics.ClipboardUtilities;
import com.valvolia.util.basics.PrintUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class SmartTable extends JTable
{
	/**
	 * Pixels added to every measured text width in both column sizing methods.
	 */
	private static final int WIDTH_GAP = 7;

	/**
	 * Only this many leading rows are measured by sizeWidthsToFit, which bounds its cost on large
	 * tables.
	 */
	private static final int ROW_SUBSET = 60;

	private JPopupMenu contextualMenu = new JPopupMenu();

	private JMenuItem exportMenu = new JMenuItem("Export...");

	private JMenuItem printMenu = new JMenuItem("Print");

	private JMenuItem selAllMenu = new JMenuItem("Select all rows");

	private JMenuItem showSelMenu = new JMenuItem("Show first selected row");

	private JMenuItem findMenu = new JMenuItem("Find...");

	private boolean isSortable = true;

	private boolean isExportable = true;

	private boolean isPrintable = true;

	/**
	 * Column under the pointer at the last popup, 0 when there was none; read through
	 * getLastSelectedColumn.
	 */
	private int lastClickedCol = 0;

	/**
	 * Parent for the find and export dialogs: a set frame wins over a set dialog, and with neither
	 * the single-argument dialog constructors are used.
	 */
	Frame ownerFrame = null;

	Dialog ownerDialog = null;

	/**
	 * Creates a basic jtable
	 */
	public SmartTable()
	{
		// Passes a fixed 4 by 3 sample model straight to JTable; none of the menu, header sorting
		// or renderer setup of the model constructor runs, so this table has no popup and no
		// sorting on header click.
		super(new DefaultTableModel(new Object[][]{
				new Object[]{"Data11", "Data12", "Data13"},
				new Object[]{"Data21", "Data22", "Data23"},
				new Object[]{"Data31", "Data32", "Data33"},
				new Object[]{"Data41", "Data42", "Data43"}},
				new Object[]{"Col1", "Col2", "Col3"}));

	}

	/**
	 * constructor accepting table model
	 *
	 * @param model
	 */
	public SmartTable(TableModel model)
	{
		super(model);
		// Columns keep their own widths instead of being squeezed into the viewport;
		// sizeWidthsToFit and sizeWidthsToFitHeaders set those widths.
		setAutoResizeMode(AUTO_RESIZE_OFF);

		// Selection is by whole rows, matching the row-based find, select-all and export.
		setColumnSelectionAllowed(false);

		// Every header starts without a sort arrow; headerMouseClicked later swaps in per-column
		// renderers.
		getTableHeader().setDefaultRenderer(new SmartTableHeaderRenderer(false, null));
		getTableHeader().addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				headerMouseClicked(e);
			}
		});
		contextualMenu.add(selAllMenu);
		contextualMenu.add(showSelMenu);
		contextualMenu.add(findMenu);
		contextualMenu.addSeparator();
		contextualMenu.add(exportMenu);
		contextualMenu.add(printMenu);
		// Both press and release are checked because platforms differ on which of the two reports
		// isPopupTrigger.
		addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				if (e.isPopupTrigger())
					triggerPopup(e);
			}

			public void mouseReleased(MouseEvent e)
			{
				if (e.isPopupTrigger())
					triggerPopup(e);
			}
		});
		exportMenu.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				exportTable();
			}
		});

		printMenu.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				printTable();
			}
		});

		selAllMenu.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				selectAll();
			}
		});

		showSelMenu.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				showFirstSelectedRow();
			}
		});

		findMenu.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				findInTable();
			}
		});

		// automatically set renderers depending on the type of the column
		for (int i = 0; i < getModel().getColumnCount(); i++)
		{
			// The mapping is by column class, so columns of the same class share one entry and
			// each new instance replaces the previous one; classes not present in the model keep
			// JTable's defaults.
			setDefaultRenderer(getModel().getColumnClass(i), new SmartTableCellRenderer());
		}

	}

	public void setOwner(Frame owner)
	{
		ownerFrame = owner;
	}

	public void setOwner(Dialog owner)
	{
		ownerDialog = owner;
	}

	/**
	 * Marks every model column editable; needs a SmartTableModel.
	 */
	public void setEditable()
	{

		for (int i = 0; i < getModel().getColumnCount(); i++)
		{
			((SmartTableModel) getModel()).setEditableCol(i, true);
		}
	}

	public void setEditableCol(int col, boolean b)
	{
		((SmartTableModel) getModel()).setEditableCol(col, b);
	}

	public void setSortable(boolean isSortable)
	{
		this.isSortable = isSortable;
	}

	/**
	 * Sets each column's preferred width to the widest of its header text and the toString text of
	 * its first ROW_SUBSET rows, each plus WIDTH_GAP. Example: header 40 px, cells 30 and 55 px
	 * gives 55 + 7 = 62. col counts columns in column-model order, so getValueAt reads the view
	 * column matching each TableColumn. Header values must be Strings or the cast fails, and null
	 * cells are skipped.
	 */
	public void sizeWidthsToFit()
	{
		Enumeration e = getColumnModel().getColumns();

		int col = 0;
		while (e.hasMoreElements())
		{
			TableColumn tc = (TableColumn) e.nextElement();
			Component comp = (Component) getDefaultRenderer(tc.getClass());
			FontMetrics fm = comp.getFontMetrics(comp.getFont());
			tc.setPreferredWidth(SwingUtilities
							.computeStringWidth(fm,
											(String) tc.getHeaderValue())
							+ WIDTH_GAP);

			// resize based on subset of rows
			for (int row = 0; row < ROW_SUBSET && row < getModel().getRowCount(); row++)
			{
				if (getValueAt(row, col) == null)
					continue;
				int w = SwingUtilities.computeStringWidth(fm, getValueAt(row, col).toString())
								+ WIDTH_GAP;
				if (w > tc.getPreferredWidth())
					tc.setPreferredWidth(w);
			}
			col++;
		}
	}

	/**
	 * Like sizeWidthsToFit but reads no cells: the width is the larger of the header value and
	 * getColumnName(col), each measured plus WIDTH_GAP.
	 */
	public void sizeWidthsToFitHeaders()
	{
		Enumeration e = getColumnModel().getColumns();

		int col = 0;
		while (e.hasMoreElements())
		{
			TableColumn tc = (TableColumn) e.nextElement();
			Component comp = (Component) getDefaultRenderer(tc.getClass());
			FontMetrics fm = comp.getFontMetrics(comp.getFont());

			tc.setPreferredWidth(SwingUtilities.computeStringWidth(fm,
							(String) tc.getHeaderValue())
							+ WIDTH_GAP);

			if (getColumnName(col) != null)
			{
				int w = SwingUtilities.computeStringWidth(fm, getColumnName(col))
								+ WIDTH_GAP;
				if (w > tc.getPreferredWidth())
					tc.setPreferredWidth(w);
			}
			col++;
		}
	}

	/**
	 * Sort or cancel sort depending on pressed header
	 *
	 * @param e
	 */
	void headerMouseClicked(MouseEvent e)
	{
		if (!isSortable)
			return;

		// columnAtPoint gives a view index, or -1 when the click hits no column; the range check
		// below ignores such clicks.
		int col = getTableHeader().columnAtPoint(e.getPoint());
		TableColumn tc = null;

		// The model sorts by the column's model index, so a column dragged to another view
		// position still sorts its own data.
		if (col >= 0 && col < getColumnCount())
		{

			// by default sort in ascending order
			boolean asc = (!e.isControlDown() && !e.isAltDown() && !e.isShiftDown());

			// Blue arrow for ascending, red for descending; holding Ctrl, Alt or Shift while
			// clicking asks for descending.
			Color arrowColor = (asc ? Color.blue : Color.red);

			// make up arrows
			for (int i = 0; i < getColumnCount(); i++)
			{
				// Every header gets a fresh renderer, so only the clicked column shows an arrow.
				if (i == col)
				{
					// change header back
					tc = getColumn(getColumnName(col));

					tc.setHeaderRenderer(new SmartTableHeaderRenderer(true, arrowColor));
				} else
				{
					// disable sort icon
					getColumn(getColumnName(i)).setHeaderRenderer(
									new SmartTableHeaderRenderer(false, null));
				}
			}

			// sort if the column could be found
			if (tc != null)
			{
				((SmartTableModel) getModel()).sort(tc.getModelIndex(), asc);
			}

		}
	}

	/**
	 * Opens the popup menu at the mouse position
	 */
	void triggerPopup(MouseEvent e)
	{
		// The table event's point is looked up in the header; a point over no column falls back to
		// column 0.
		lastClickedCol = getTableHeader().columnAtPoint(e.getPoint());
		if (lastClickedCol < 0 || lastClickedCol >= getColumnCount())
			lastClickedCol = 0;

		// The menu opens at the click position, relative to this table.
		this.contextualMenu.show(this, e.getX(), e.getY());
	}

	void printTable()
	{

		// The table is printed through PrintUtilities as the Printable; the job runs only when the
		// print dialog is confirmed, and a printer failure is only written to standard output.
		PrinterJob printJob = PrinterJob.getPrinterJob();
		printJob.setPrintable(new PrintUtilities(this));
		if (printJob.printDialog())
		{
			try
			{
				printJob.print();
			} catch (PrinterException pe)
			{
				System.out.println("Error printing: " + pe);
			}
		}

	}

	void findInTable()
	{
		SmartTableFindDialog dlg = null;

		// A set frame takes precedence over a set dialog as the find dialog's owner.
		if (ownerFrame != null)
			dlg = new SmartTableFindDialog(ownerFrame, this);
		else if (ownerDialog != null)
			dlg = new SmartTableFindDialog(ownerDialog, this);
		else
			dlg = new SmartTableFindDialog(this);

		dlg.setVisible(true);

	}

	/**
	 * Selects the rows matching the first condition, optionally combined
	 * (0: none, 1: and, otherwise: or) with a second condition
	 */
	void findInTable(int col, int condition, String value, int extraCondition, int col2,
					int condition2, String value2)
	{
		// Starts from an empty selection so each search replaces the previous result.
		selectNone();

		// Both values are upper-cased once here and checkRow upper-cases each cell, making matches
		// case-insensitive; value2 must be non-null even when extraCondition is 0.
		String valueUC = value.toUpperCase();
		String value2UC = value2.toUpperCase();

		boolean firstCondition = false;
		boolean secondCondition = false;

		// Loops over view rows, so selected indices line up with what is shown.
		for (int row = 0; row < getRowCount(); row++)
		{

			firstCondition = checkRow(col, condition, valueUC, row);

			switch (extraCondition)
			{
			// AND: a row matching only the first condition stays unselected.
			case 1:
				secondCondition = checkRow(col2, condition2, value2UC, row);

				if (firstCondition && secondCondition)
				{
					addRowSelectionInterval(row, row);
				}
				break;

			case 0:
				if (firstCondition)
				{
					addRowSelectionInterval(row, row);
				}
				break;
			// Any value other than 0 or 1 means OR.
			default:
				secondCondition = checkRow(col2, condition2, value2UC, row);
				if (firstCondition || secondCondition)
				{
					addRowSelectionInterval(row, row);
				}
				break;
			}

		}

	}

	// condition: 0 starts with, 1 contains, 2 exact match
	private boolean checkRow(int col, int condition, String value, int row)
	{
		// Reads through the view; a null cell never matches, and a condition outside 0 to 2
		// matches nothing. Example: cell Data21 searched for DATA matches conditions 0 and 1 but
		// not 2.
		Object obj = getValueAt(row, col);

		if (obj == null)
			return false;

		String tableVal = obj.toString().toUpperCase();

		if (condition == 0 && tableVal.startsWith(value))
		{
			return true;
		} else if (condition == 1
						&& tableVal.contains(value))
		{
			return true;
		} else if (condition == 2 && tableVal.equals(value))
		{
			return true;
		}
		return false;
	}

	void exportTable()
	{
		SmartTableExportDialog dlg = null;

		if (ownerFrame != null)
			dlg = new SmartTableExportDialog(ownerFrame, this);
		else if (ownerDialog != null)
			dlg = new SmartTableExportDialog(ownerDialog, this);
		else
			dlg = new SmartTableExportDialog(this);

		dlg.setVisible(true);

	}

	void exportToFile(File file, boolean withHeaders, boolean selectedOnly, boolean csv)
					throws IOException
	{
		// FileWriter creates or truncates the file and writes in the platform default charset.
		FileWriter fw = new FileWriter(file);
		// The file is closed even when a write fails.
		try
		{

			if (withHeaders)
				fw.write(getStringRow(-1, csv).toString());

			if (selectedOnly)
			{
				// With no rows selected, only the header line, if requested, is written.
				int[] selRows = getSelectedRows();
				for (int i = 0; i < selRows.length; i++)
				{
					fw.write(getStringRow(selRows[i], csv).toString());
				}
			} else
			{
				// Every model row, in model order.
				for (int i = 0; i < getModel().getRowCount(); i++)
				{
					fw.write(getStringRow(i, csv).toString());
				}

			}
		} finally
		{
			fw.close();
		}

	}

	void exportToClipboard(boolean withHeaders, boolean selectedOnly, boolean csv)
	{
		// The whole text is built in memory and handed to the clipboard in one call.
		StringBuffer outputStr = new StringBuffer();

		if (withHeaders)
		{
			outputStr.append(getStringRow(-1, csv));
		}

		if (selectedOnly)
		{
			int[] selRows = getSelectedRows();
			for (int i = 0; i < selRows.length; i++)
			{
				outputStr.append(getStringRow(selRows[i], csv));
			}
		} else
		{
			for (int i = 0; i < getModel().getRowCount(); i++)
			{
				outputStr.append(getStringRow(i, csv));
			}

		}

		ClipboardUtilities.setContent(outputStr.toString());
	}

	/**
	 * Iterates through each cell and grabs values for export
	 *
	 * @param rowId row index, or -1 for the column names
	 */
	StringBuffer getStringRow(int rowId)
	{
		// Defaults to CSV formatting.
		return getStringRow(rowId, true);
	}

	/**
	 * Cells are joined with commas or tabs, and every line ends with "\n", the last included. Null
	 * becomes an empty field: ["a", null, 3] with csv gives "a,,3\n". In CSV, a value holding a comma,
	 * a quote or a line break is quoted and its quotes doubled: ["a", "b \"c\"", 3] gives a,"b ""c""",3
	 */
	StringBuffer getStringRow(int rowId, boolean csv)
	{

		StringBuffer sbRow = new StringBuffer();
		// Columns come from the model, not the view, so dragged columns still export in model
		// order; with zero columns the result is empty, without a newline.
		int colCount = getModel().getColumnCount();

		Object value = null;
		for (int col = 0; col < colCount; col++)
		{
			if (rowId == -1)
				value = getModel().getColumnName(col);
			else
				value = getModel().getValueAt(rowId, col);
			// (?s) lets the dot cross line breaks, so a value with a newline anywhere still
			// matches; tab mode never quotes, so a tab inside a value is written as is.
			if (value != null && csv && value.toString().matches("(?s).*[,\"\r\n].*"))
				sbRow.append('"').append(value.toString().replace("\"", "\"\"")).append('"');
			else if (value != null)
				sbRow.append(value);
			if (col < colCount - 1)
				if (csv)
					sbRow.append(",");
				else
					sbRow.append("\t");
			else
				sbRow.append("\n");
		}

		return sbRow;
	}

	public void delRow(int row)
	{
		((SmartTableModel) getModel()).delRow(row);
		// Revalidated so the table's size and any enclosing scroll pane follow the new row count.
		revalidate();
	}

	public void delAllRows()
	{
		((SmartTableModel) getModel()).delAllRows();
		revalidate();
	}

	public void addRow(Object[] rowData)
	{
		((SmartTableModel) getModel()).addRow(rowData);
		revalidate();
	}

	public void selectNone()
	{
		getSelectionModel().clearSelection();
	}

	public void selectAll()
	{
		// Acts only in multiple-interval mode and otherwise leaves the selection as it is; an
		// empty table ends with nothing selected.
		if (getSelectionModel().getSelectionMode() == ListSelectionModel.MULTIPLE_INTERVAL_SELECTION)
		{
			getSelectionModel().clearSelection();
			if (getRowCount() > 0)
				getSelectionModel().addSelectionInterval(0, getRowCount() - 1);
		}
	}

	public void showFirstSelectedRow()
	{
		for (int row = 0; row < getRowCount(); row++)
		{
			if (getSelectionModel().isSelectedIndex(row))
			{
				scrollRectToVisible(getCellRect(row, 0, true));
				// Moving row past the end stops the loop at the first selected row; with no
				// selection nothing scrolls. The rectangle is column 0's, spacing included.
				row = getRowCount();
			}
		}
	}

	public int getLastSelectedColumn()
	{
		return lastClickedCol;
	}
}

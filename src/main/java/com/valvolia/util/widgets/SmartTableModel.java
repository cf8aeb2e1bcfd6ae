/*
 * Keeps rows as Object arrays in insertion order and maps each visible row to a storage position,
 * so sorting reorders the view without moving data. sort pairs positions with keys, sorts the
 * pairs, rewrites indexes and remembers the column and direction. delRow reuses these to rebuild
 * indexes after positions shift. The column count is fixed at construction, with one header and
 * one editable flag per column.
 */
package com.valvolia.util.widgets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.swing.table.AbstractTableModel;

public class SmartTableModel
  extends AbstractTableModel implements Cloneable
{
  protected int colCount = 0;
  protected int rowCount = 0;
  protected ArrayList allRows;
  /**
   * indexes.get(viewRow) gives the allRows position of that visible row, and each method keeps
   * both lists at rowCount entries.
   */
  protected ArrayList indexes;
  protected String[] headers;
  protected boolean[] editableCols;
  /**
   * This is null until the first sort; after that, delRow re-sorts instead of resetting indexes.
   */
  protected Integer sortCol = null;
  protected boolean sortOrder = true;

  public SmartTableModel(int cols)
  {
    super();
    this.colCount = cols;
    this.allRows = new ArrayList();
    this.indexes = new ArrayList();
    this.headers = new String[this.colCount];
    this.editableCols = new boolean[this.colCount];
  }

  public void setHeader(int col, String name) {
    this.headers[col] = name;
    // A structure change makes a JTable rebuild its columns, which picks up the new name.
    fireTableStructureChanged();
  }

  public void delAllRows() {
    this.allRows.clear();
    this.indexes.clear();
    this.rowCount = 0;
    fireTableDataChanged();
  }

  public void delRow(int row) {
    if (row < 0 || row >= this.rowCount) {
      return;
    }
    int rowNum = ((Integer) this.indexes.get(row)).intValue();
    this.indexes.remove(row);
    // Removing from allRows moves every later stored row down one position, which leaves the
    // entries in indexes above rowNum stale until they are rebuilt below.
    this.allRows.remove(rowNum);
    this.rowCount -= 1;
    if (this.sortCol == null)
    {
      // Unsorted, indexes is the identity, so resetting from row onward is enough: deleting view
      // row 1 of 4 leaves [0, 2, 3], which is rewritten to [0, 1, 2].
      for (int i = row; i < this.rowCount; i++)
      {
        this.indexes.set(i, new Integer(i));
      }
    }
    else sort(sortCol.intValue(), this.sortOrder);
    fireTableRowsDeleted(row, row);
  }

  public void addRow(Object[] values) {
    this.allRows.add(values);
    // The new row goes at the end of the view even when sorted. Order is reapplied only by the
    // next sort or delRow.
    this.indexes.add(new Integer(this.rowCount));
    this.rowCount += 1;
    fireTableRowsInserted(this.rowCount - 1, this.rowCount - 1);
  }

  public void setEditableCol(int col, boolean isEditable)
  {
    this.editableCols[col] = isEditable;
  }

  public String getColumnName(int column) {
    return this.headers[column];
  }

  public int getColumnCount()
  {
    return this.colCount;
  }

  public int getRowCount() {
    return this.rowCount;
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    Object[] o;
    if ((rowIndex >= 0) && (columnIndex >= 0) && (rowIndex < this.rowCount) && (columnIndex < this.colCount)) {
      o = (Object[])this.allRows.get(((Integer) this.indexes.get(rowIndex)).intValue());
      return o[columnIndex];
    }

    throw new IndexOutOfBoundsException("Error trying to getValue(" + rowIndex + "," + columnIndex + "). " + "bounds are (" + this.rowCount + "," + this.colCount + ").");
  }

  public void setValueAt(Object aValue, int rowIndex, int columnIndex)
  {
    if (rowIndex <= this.rowCount) {
      // The stored row array is changed in place, and no change event is fired.
      Object[] allVals = (Object[])this.allRows.get(((Integer) this.indexes.get(rowIndex)).intValue());

      allVals[columnIndex] = aValue;
      this.allRows.set(((Integer) this.indexes.get(rowIndex)).intValue(), allVals);
    }
  }

  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    return this.editableCols[columnIndex];
  }

  /**
   * row is a storage position, not a view row. A non-Comparable value throws before sort has
   * touched indexes.
   */
  private Comparable getUnsortedValueAt(int row, int col)
  {
    Comparable c;
    Object[] rowObjectArray = (Object[])this.allRows.get(row);
    if (rowObjectArray[col] == null)
      c = null;
    else if (!(rowObjectArray[col] instanceof Comparable))
    {
      throw new UnsupportedOperationException(rowObjectArray[col] + " is not a comparable object.");
    }
    else if ((rowObjectArray[col] instanceof String)) {
      // Converts all Strings to UPPERCASE so the sort ignores case
      c = ((String)rowObjectArray[col]).toUpperCase(Locale.FRANCE);
    }
    else
      c = (Comparable)rowObjectArray[col];
    return c;
  }

  /**
   * Pairs a storage position with its sort key. A null value sorts below everything else, and two
   * nulls are equal.
   */
  static class ComparableValue
    implements Comparable
  {
    int key;
    Object value;

    ComparableValue(int key, Comparable value)
    {
      this.key = key;
      this.value = value;
    }

    public int compareTo(Object o) {
      if (this.value == null && o != null && ((SmartTableModel.ComparableValue)o).getValue() == null)
        return 0;
      if (this.value == null)
        return -1;
      if (o == null)
        return 1;
      if (((SmartTableModel.ComparableValue)o).getValue() == null) {
        return 1;
      }
      // Values of unlike types in one column can make compareTo throw ClassCastException.
      return ((Comparable)this.value).compareTo(((SmartTableModel.ComparableValue)o).getValue());
    }

    public int getKey()
    {
      return this.key;
    }

    public Object getValue()
    {
      return this.value;
    }
  }

  public void sort(int col, boolean sorder)
  {
    // Example, ascending on stored "b", null, "A": the keys "B", null, "A" sort as null, "A", "B",
    // giving indexes [1, 2, 0]; descending gives [0, 2, 1]. The sort fires no table event.
    List l = new ArrayList(this.rowCount);
    for (int i = 0; i < this.rowCount; i++)
    {
      l.add(new ComparableValue(i, getUnsortedValueAt(i, col)));
    }

    if (sorder) // ascending or descending based on order param
      Collections.sort(l);
    else
      Collections.sort(l, Collections.reverseOrder());
    for (int i = 0; i < this.rowCount; i++)
      this.indexes.set(i, new Integer(((ComparableValue)l.get(i)).getKey()));
    this.sortOrder = sorder;
    this.sortCol = new Integer(col);
  }

  /**
   * Rows are shared, not copied. editableCols is shared too. sortCol and sortOrder are copied with
   * the indexes, so the clone keeps the view's order through later edits.
   */
  public Object clone()
    throws CloneNotSupportedException
  {
    // The copy is built through the constructor, so listeners on this model do not carry over.
    SmartTableModel o = new SmartTableModel(this.colCount);
    o.headers = this.headers.clone();
    o.rowCount = this.rowCount;
    // The lists themselves are copied, so adding or deleting rows in one model leaves the other's
    // lists alone.
    o.allRows = ((ArrayList)this.allRows.clone());
    o.indexes = ((ArrayList)this.indexes.clone());
    o.editableCols = this.editableCols;
    o.sortCol = this.sortCol;
    o.sortOrder = this.sortOrder;
    return o;
  }
}

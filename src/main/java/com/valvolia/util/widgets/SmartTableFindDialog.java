/*
 * Builds a "select rows where" form from a SmartTable's column names and passes the chosen
 * conditions to that table's findInTable. Each constructor stores the table first, because jbInit
 * reads its columns; then pack sizes the dialog and ScreenPos places it. The second condition row
 * stays hidden until the and/or chooser leaves its blank entry. Find hides the dialog, hands over
 * every selected index and text, then disposes it, while Cancel only disposes.
 */
package com.valvolia.util.widgets;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

public class SmartTableFindDialog
  extends JDialog
{
  private GridBagLayout gridBagLayout = new GridBagLayout();
  private JComboBox colList1;
  private JComboBox colList2;
  private JComboBox signList1;
  private JComboBox signList2;
  private JTextField tfValue1;
  private JTextField tfValue2;
  private JComboBox andOrList;
  private JButton jButtonFind = new JButton();
  private JButton jButtonCancel = new JButton();
  private SmartTable linkedTable;

  public SmartTableFindDialog()
  {
    this(null);
  }

  public SmartTableFindDialog(Frame parent, SmartTable t)
  {
    super(parent);
    linkedTable = t;
    // Any exception while building, sizing or placing the dialog is printed to standard error and
    // not passed to the caller.
    try {
      jbInit();
      pack();
      ScreenPos.posOnScreen(this, ScreenPos.LOWER_POS);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public SmartTableFindDialog(Dialog parent, SmartTable t)
  {
    super(parent);
    linkedTable = t;
    try {
      jbInit();
      pack();
      ScreenPos.posOnScreen(this, ScreenPos.LOWER_POS);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * The cast picks the Frame constructor, since a bare null would match both the Frame and Dialog
   * versions.
   */
  public SmartTableFindDialog(SmartTable t)
  {
    this((Frame)null, t);
  }

  private void jbInit()
    throws Exception
  {
    getContentPane().setLayout(gridBagLayout);
    jButtonFind.setText("Find");
    jButtonCancel.setText("Cancel");
    jButtonCancel.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        jButtonCancel_actionPerformed(e);
      }
    });
    jButtonFind.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        jButtonFind_actionPerformed(e);
      }
    });
    setTitle("Select rows where...");

    // There is one entry per column in the table's column order, so a combo index equals the
    // column index handed to findInTable.
    String[] colListBoxVals = new String[linkedTable.getColumnCount()];
    for (int i = 0; i < linkedTable.getColumnCount(); i++)
      colListBoxVals[i] = linkedTable.getColumnName(i);

    colList1 = new JComboBox(colListBoxVals);
    colList2 = new JComboBox(colListBoxVals);
    // Both column choosers start at the table's last selected column. An index outside -1 to
    // column count minus one makes setSelectedIndex throw, and the constructor catches that.
    colList1.setSelectedIndex(linkedTable.getLastSelectedColumn());
    colList2.setSelectedIndex(linkedTable.getLastSelectedColumn());
    // The entry order is the code findInTable receives: "starts with" is 0, "contains" 1 and
    // "equals" 2.
    String[] signListBoxVals = new String[3];
    signListBoxVals[0] = "starts with";
    signListBoxVals[1] = "contains";
    signListBoxVals[2] = "equals";
    signList1 = new JComboBox(signListBoxVals);
    signList2 = new JComboBox(signListBoxVals);
    // Index 0 means no second condition, 1 and, 2 or.
    String[] andOrListBoxVals = new String[3];
    andOrListBoxVals[0] = " ";
    andOrListBoxVals[1] = "and";
    andOrListBoxVals[2] = "or";
    this.andOrList = new JComboBox(andOrListBoxVals);
    this.andOrList.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        andOrList_actionPerformed(e);
      }
    });
    tfValue1 = new JTextField();
    tfValue2 = new JTextField();

    // The and/or chooser starts on its blank entry, index 0, so the second row starts hidden to
    // match.
    colList2.setVisible(false);
    signList2.setVisible(false);
    tfValue2.setVisible(false);

    // Column 0 of row 0 stays empty so the first condition lines up with the second, whose and/or
    // chooser takes column 0 of row 1. Only the text fields stretch, to fill column 3.
    getContentPane().add(colList1, new GridBagConstraints(1, 0, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 0, 6, 10), 0, 0));

    getContentPane().add(signList1, new GridBagConstraints(2, 0, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 0, 6, 10), 0, 0));

    getContentPane().add(tfValue1, new GridBagConstraints(3, 0, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 6, 10), 0, 0));

    getContentPane().add(this.andOrList, new GridBagConstraints(0, 1, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 6, 6, 10), 0, 0));

    getContentPane().add(colList2, new GridBagConstraints(1, 1, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 0, 6, 10), 0, 0));

    getContentPane().add(signList2, new GridBagConstraints(2, 1, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 0, 6, 10), 0, 0));

    getContentPane().add(this.tfValue2, new GridBagConstraints(3, 1, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 0, 6, 10), 0, 0));

    getContentPane().add(jButtonFind, new GridBagConstraints(3, 2, 1, 1, 0.2, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 0, 6, 10), 0, 0));

    // Cancel's weightx of 0.8 gives column 2 most of any spare width, and both buttons anchor
    // east, so they sit at the right of row 2 with Cancel left of Find.
    getContentPane().add(jButtonCancel, new GridBagConstraints(2, 2, 1, 1, 0.8, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 0, 6, 6), 0, 0));
  }

  void jButtonCancel_actionPerformed(ActionEvent e)
  {
    dispose();
  }

  /**
   * Any choice but the blank entry shows the column, match and text controls of the second
   * condition.
   */
  void andOrList_actionPerformed(ActionEvent e) {
    if (andOrList.getSelectedIndex() == 0) {
      colList2.setVisible(false);
      signList2.setVisible(false);
      tfValue2.setVisible(false);
    }
    else {
      colList2.setVisible(true);
      signList2.setVisible(true);
      tfValue2.setVisible(true);
    }
  }

  /**
   * The second condition's values are passed even while hidden, together with the and/or index,
   * where 0 marks no second condition.
   */
  void jButtonFind_actionPerformed(ActionEvent e) {
    setVisible(false);
    linkedTable.findInTable(colList1.getSelectedIndex(), signList1.getSelectedIndex(), tfValue1.getText(), andOrList.getSelectedIndex(), colList2.getSelectedIndex(), signList2.getSelectedIndex(), tfValue2.getText());

    dispose();
  }
}

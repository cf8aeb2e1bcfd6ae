/*
 * JList built from a Vector, adding selectNone to clear the selection and selectAll to select
 * every row.
 */
package com.valvolia.util.widgets;

import java.util.Vector;

import javax.swing.JList;

public class SmartList extends JList {

	public SmartList(Vector listData) {
		super(listData);
	}

	public void selectNone() {
		getSelectionModel().clearSelection();
	}

	public void selectAll() {
		getSelectionModel().clearSelection();
		getSelectionModel().addSelectionInterval(0, getModel().getSize() - 1);
	}
}

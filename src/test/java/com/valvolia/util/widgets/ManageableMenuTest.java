/*
 * Builds a managed menu whose actions log each call, clicks its add item three times and runs one
 * entry's sub-items to check the order of calls and the delete veto.
 */
package com.valvolia.util.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.Test;

public class ManageableMenuTest {

	private final List<String> calls = new ArrayList<String>();

	/**
	 * Each recorded action logs its name and label, then returns the given answer, which for
	 * delete decides whether the entry is removed.
	 */
	private ManageableMenu.Action record(final String name, final boolean answer) {
		return new ManageableMenu.Action() {
			public boolean action(String label) {
				calls.add(name + " " + label);
				return answer;
			}
		};
	}

	@Test
	public void addItemAddsEntriesThatRunTheirActions() {
		JMenu menu = new JMenu("Favourites");
		JMenuItem add = new JMenuItem("Add...");
		menu.add(add);
		menu.addSeparator();
		final String[] next = {"First"};
		ManageableMenu managed = new ManageableMenu(menu, add, record("open", true),
				new ManageableMenu.AddAction() {
					public String action() { return next[0]; }
				}, record("edit", true), record("delete", false), "Open", "Edit", "Delete", 2);

		add.doClick();
		next[0] = "Second";
		add.doClick();
		next[0] = "";
		// An empty name adds nothing, so the menu holds the add item, the separator and two
		// entries.
		add.doClick();
		assertEquals(4, menu.getItemCount());
		assertEquals("First", menu.getItem(2).getText());
		JMenu second = (JMenu) menu.getItem(3);
		assertEquals("Second", second.getText());
		try {
			// A label already in the menu throws and leaves the menu unchanged.
			managed.addMenuItem("Add...");
			fail("a repeated label is refused");
		} catch (RuntimeException e) {
			assertEquals(4, menu.getItemCount());
		}

		second.getItem(0).doClick();
		second.getItem(1).doClick();
		// the delete action vetoes the removal
		second.getItem(2).doClick();
		assertEquals("[open Second, edit Second, delete Second]", calls.toString());
		assertEquals(4, menu.getItemCount());
	}
}

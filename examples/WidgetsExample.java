/*
 * Builds one window on the Swing event thread: a three-column sortable table of cities filled row
 * by row, and a menu bar whose "Favourites" menu is handed to ManageableMenu so that its "Add..."
 * item asks for a name and appends an entry. Each entry's open and edit actions only show a
 * message naming the label, and its delete action returns true so the removal goes ahead.
 */
import com.valvolia.util.widgets.ManageableMenu;
import com.valvolia.util.widgets.SmartTable;
import com.valvolia.util.widgets.SmartTableModel;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Example of the library: a SmartTable (click a header to sort, right-click for Find, Export and
 * Print) and a ManageableMenu whose "Add..." item adds entries.
 * Run after the build: java -cp target/classes examples/WidgetsExample.java
 */
public class WidgetsExample {

	public static void main(String[] args) {
		// Every Swing component is created and shown inside this task, which runs later on the
		// event dispatch thread.
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame("Widgets example");
			SmartTableModel model = new SmartTableModel(3);
			model.setHeader(0, "City");
			model.setHeader(1, "Country");
			model.setHeader(2, "Population");
			SmartTable table = new SmartTable(model);
			table.addRow(new Object[] {"Paris", "France", 2102650});
			table.addRow(new Object[] {"Lyon", "France", 522250});
			table.addRow(new Object[] {"Geneva", "Switzerland", 203951});
			table.addRow(new Object[] {"brussels", "Belgium", 196828});
			table.addRow(new Object[] {"Liege", "Belgium", 195278});
			table.setEditableCol(2, true);
			table.setOwner(frame);
			table.sizeWidthsToFit();

			JMenu menu = new JMenu("Favourites");
			JMenuItem add = new JMenuItem("Add...");
			menu.add(add);
			menu.addSeparator();
			// The add action returns the text typed, or null when the dialog is cancelled; the
			// three strings label each entry's sub-items.
			new ManageableMenu(menu, add,
					label -> { JOptionPane.showMessageDialog(frame, "Open " + label); return true; },
					() -> JOptionPane.showInputDialog(frame, "Name of the new entry"),
					label -> { JOptionPane.showMessageDialog(frame, "Edit " + label); return true; },
					label -> true,
					"Open", "Edit", "Delete", 2);
			JMenuBar menuBar = new JMenuBar();
			menuBar.add(menu);
			frame.setJMenuBar(menuBar);

			frame.getContentPane().add(new JScrollPane(table));
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setSize(500, 250);
			frame.setVisible(true);
		});
	}
}

/*
 * Asks whether to export the linked SmartTable to the clipboard or to a file, as comma- or
 * tab-separated text, with or without headers and for all or only selected rows. Each constructor
 * builds the controls in jbInit, packs and places the dialog with ScreenPos; construction errors
 * are printed rather than thrown. Export reads the options, hides the dialog, for a file runs a
 * save chooser with an overwrite prompt, calls exportToFile or exportToClipboard and then disposes
 * the dialog; Cancel only disposes it. Clipboard and CSV are preselected.
 */
package com.valvolia.util.widgets;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class SmartTableExportDialog extends JDialog
{
	private GridBagLayout gridBagLayout1 = new GridBagLayout();

	private JRadioButton jRadioButtonClipboard = new JRadioButton();

	private JRadioButton jRadioButtonFile = new JRadioButton();

	private JPanel pnlSelection = new JPanel();

	private JCheckBox jCheckBoxSelection = new JCheckBox();

	private JCheckBox jCheckBoxHeaders = new JCheckBox();

	private TitledBorder titledBorder1;

	private JButton jButtonExport = new JButton();

	private JButton jButtonCancel = new JButton();

	private GridBagLayout gridBagLayout2 = new GridBagLayout();

	/**
	 * Receives the chosen options through its export methods; null when the dialog was built with
	 * the no-argument constructor.
	 */
	private SmartTable linkedTable;

	JRadioButton rbTab = new JRadioButton();

	JRadioButton rbCSV = new JRadioButton();

	JPanel pnlExport = new JPanel();

	GridBagLayout gridBagLayout3 = new GridBagLayout();

	JPanel pnlFormat = new JPanel();

	GridBagLayout gridBagLayout4 = new GridBagLayout();

	/**
	 * this(null) resolves to the SmartTable constructor, the only one with a single argument, so
	 * there is no owner and no linked table.
	 */
	public SmartTableExportDialog()
	{
		this(null);

	}

	/**
	 * Constructor which specifies parent and linked Table
	 *
	 * @param frame
	 * @param table
	 */
	public SmartTableExportDialog(Frame frame, SmartTable table) {
		// A null frame is accepted here; the single-table constructor passes one.
		super(frame);
		linkedTable = table;
		try
		{
			jbInit();
			pack();

			ScreenPos.posOnScreen(this, ScreenPos.LOWER_POS);

		} catch (Exception ex)
		{
			// A failure while building the layout is printed and the dialog is still returned,
			// possibly incomplete.
			ex.printStackTrace();
		}
	}

	public SmartTableExportDialog(Dialog owner, SmartTable table)
	{
		super(owner);
		linkedTable = table;
		try
		{
			jbInit();
			pack();
			ScreenPos.posOnScreen(this, ScreenPos.LOWER_POS);

		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public SmartTableExportDialog(SmartTable table)
	{
		// The cast selects the Frame overload; a bare null would be ambiguous between the Frame
		// and Dialog constructors.
		this((Frame) null, table);
	}

	private void jbInit() throws Exception
	{
		titledBorder1 = new TitledBorder("");

		jRadioButtonClipboard.setSelected(true);
		jRadioButtonClipboard.setText("export to clipboard");

		this.getContentPane().setLayout(gridBagLayout1);
		this.jRadioButtonFile.setToolTipText("");
		this.jRadioButtonFile.setText("export to file");

		ButtonGroup bgClipboardFile = new ButtonGroup();

		rbTab.setText("Tab separated values");
		rbCSV.setSelected(true);
		rbCSV.setText("Comma separated values");
		pnlExport.setBorder(BorderFactory.createEtchedBorder());
		pnlExport.setLayout(gridBagLayout3);
		pnlFormat.setBorder(BorderFactory.createEtchedBorder());
		pnlFormat.setLayout(gridBagLayout4);

		// Grouping makes clipboard and file mutually exclusive, as the second group does for CSV
		// and tab.
		bgClipboardFile.add(jRadioButtonClipboard);
		bgClipboardFile.add(jRadioButtonFile);

		ButtonGroup bgCsvTab = new ButtonGroup();
		bgCsvTab.add(rbTab);
		bgCsvTab.add(rbCSV);

		jCheckBoxSelection.setText("only selected row(s)");
		jCheckBoxHeaders.setText("including Headers");
		pnlSelection.setLayout(gridBagLayout2);
		pnlSelection.setBorder(BorderFactory.createEtchedBorder());
		jButtonExport.setText("Export");
		jButtonCancel.setText("Cancel");
		jButtonCancel.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButtonCancel_actionPerformed(e);
			}
		});
		jButtonExport.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButtonExport_actionPerformed(e);
			}
		});
		this.setTitle("Export");
		// Grid rows from top: 0 destination panel, 1 format panel, 2 header and selection
		// checkboxes, 3 Cancel then Export; both buttons anchor east and the 0.8/0.2 weights give
		// most spare width to the Cancel cell.
		this.getContentPane().add(
						pnlSelection,
						new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER,
										GridBagConstraints.BOTH, new Insets(5, 10, 0, 10), 0,
										0));
		// An ipadx of 64 widens each checkbox by 64 pixels beyond its preferred size.
		pnlSelection.add(jCheckBoxHeaders, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(0, 10, 0, 0), 64, 0));
		pnlSelection.add(jCheckBoxSelection, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(0, 10, 0, 0), 64, 0));
		this.getContentPane().add(
						jButtonExport,
						new GridBagConstraints(1, 3, 1, 1, 0.2, 0.0, GridBagConstraints.EAST,
										GridBagConstraints.NONE, new Insets(10, 0, 15, 10), 0, 0));
		this.getContentPane().add(
						jButtonCancel,
						new GridBagConstraints(0, 3, 1, 1, 0.8, 0.0, GridBagConstraints.EAST,
										GridBagConstraints.NONE, new Insets(10, 0, 15, 0), 0, 0));
		this.getContentPane().add(pnlExport, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(5, 10, 0, 10), 0, 0));
		pnlExport.add(jRadioButtonClipboard, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(0, 10, 0, 0), 0, 0));
		pnlExport.add(jRadioButtonFile, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(0, 10, 0, 0), 0, 0));
		this.getContentPane().add(pnlFormat, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(5, 10, 0, 10), 0, 0));
		pnlFormat.add(rbCSV, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.BOTH, new Insets(0, 10, 0, 10), 0, 0));
		pnlFormat.add(rbTab, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.BOTH, new Insets(0, 10, 0, 10), 0, 0));
	}

	/**
	 * Cancel operation
	 *
	 * @param e
	 */
	void jButtonCancel_actionPerformed(ActionEvent e)
	{
		dispose();
	}

	/**
	 * Exports table data to clipboard or specified file and closes dialog
	 *
	 * @param e
	 */
	void jButtonExport_actionPerformed(ActionEvent e)
	{
		// Options are read before hiding and are used unchanged for either destination.
		boolean withHeaders = jCheckBoxHeaders.isSelected();
		boolean selectedOnly = jCheckBoxSelection.isSelected();

		// Hidden at once so only the file chooser or message dialogs stay on screen; the dispose
		// at the end runs on every path, including a cancelled chooser.
		this.setVisible(false);

		if (jRadioButtonFile.isSelected())
		{
			JFileChooser fc = new JFileChooser();
			fc.setDialogTitle("Export to file");
			fc.setDialogType(JFileChooser.SAVE_DIALOG);

			boolean doAgain = false;
			File file = null;
			// The chooser reopens only when the chosen file exists and the overwrite prompt is
			// cancelled. Example: pick an existing file and press Cancel, the chooser returns;
			// press OK, the file is deleted and the loop ends; cancel the chooser, file becomes
			// null and nothing is written.
			do
			{
				int returnVal = fc.showSaveDialog(this);
				if (returnVal == JFileChooser.APPROVE_OPTION)
				{
					file = fc.getSelectedFile();

					// ask again only if an existing file must not be overridden
					doAgain = file.exists();
					if (file.exists())
					{
						if (JOptionPane.showConfirmDialog(this, "Do you really want to override "
										+ file.getName() + " ?", "File exists",
										JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION)
						{
							file.delete();
							doAgain = false;
						}
					}

				} else
				{
					doAgain = false;
					file = null;
				}

			} while (doAgain);

			// write to file, report failures
			if (file != null)
			{
				try
				{
					// A selected CSV button means comma-separated output, otherwise tab-separated.
					linkedTable.exportToFile(file, withHeaders, selectedOnly, rbCSV.isSelected());
				} catch (IOException ex)
				{
					// Only I/O failures are caught here; the message shown includes the exception
					// text.
					JOptionPane.showMessageDialog(this, "Failed to export table.\n"
									+ ex.getMessage(), "Export to file error",
									JOptionPane.ERROR_MESSAGE);
				}

			}

		} else
		// export to clipboard
		{

			// The clipboard path needs no further prompt and uses the same header, selection and
			// format options.
			linkedTable.exportToClipboard(withHeaders, selectedOnly, rbCSV.isSelected());

		}

		dispose();
	}
}

/*
 * Lists the words the controller found in the current grid, in a scrolling list with two radio
 * buttons that choose the order and a Close button. The dialog keeps the controller it was built
 * with. On each radio click it asks the controller to replace the list data, passing false for
 * alphabetical and true for by points. The caller does the first fill, and closing by the button
 * or the window frame disposes the dialog.
 */
package bgl;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

public class ResultDlg extends JDialog {
    JButton jButtonClose = new JButton();
    JRadioButton rbAlpha = new JRadioButton("Alpha");
    JRadioButton rbSize = new JRadioButton("Points");
    ButtonGroup bg = new ButtonGroup();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * The list is package-visible because BglFrame fills it directly and reads its size for the
     * title.
     */
    JList jListResult = new JList();

    /**
     * This controller is used to refill the list whenever the order changes.
     */
    BglControl ctrl;

    public ResultDlg(BglControl ctrl) {

        this.ctrl = ctrl;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.pack();

    }


    private void jbInit() throws Exception {
        this.getContentPane().setLayout(gridBagLayout1);
        jButtonClose.setText("Close");
        bg.add(rbAlpha);
        bg.add(rbSize);
        // Alpha starts selected to match BglFrame's first fill, which passes bySize false.
        rbAlpha.setSelected(true);
        jButtonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonClose_actionPerformed(e);
            }
        });
        rbAlpha.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                rbAlpha_actionPerformed(e);
            }
        });
        rbSize.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                rbSize_actionPerformed(e);
            }
        });
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.setTitle("Results - words found");
        // Twenty visible rows set the list's preferred height, which pack uses to size the dialog.
        jListResult.setVisibleRowCount(20);
        // Weights of 9 give the list all extra space. The radio buttons share row 1, and Close
        // spans both columns in row 2.
        this.getContentPane().add(jScrollPane1,
                new GridBagConstraints(0, 0, 2, 1, 9.0, 9.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH,
                        new Insets(2, 2, 0, 2), 0, 0));

        this.getContentPane().add(rbAlpha,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH,
                        new Insets(2, 2, 2, 2), 0, 0));
        this.getContentPane().add(rbSize,
                new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH,
                        new Insets(2, 2, 2, 2), 0, 0));
        this.getContentPane().add(jButtonClose,
                new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH,
                        new Insets(2, 2, 2, 2), 0, 0));
        // The list becomes the scroll pane's view, so long results scroll instead of growing the
        // dialog.
        jScrollPane1.getViewport().add(jListResult, null);
    }

    void jButtonClose_actionPerformed(ActionEvent e) {
        this.dispose();
    }

    void rbAlpha_actionPerformed(ActionEvent e) {
        ctrl.getResults(jListResult, false);
        // After new data is set, revalidate lets the scroll pane recompute its extent for the new
        // list length.
        jListResult.revalidate();

    }

    void rbSize_actionPerformed(ActionEvent e) {
        ctrl.getResults(jListResult, true);
        jListResult.revalidate();
    }

}

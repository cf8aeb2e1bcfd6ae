/*
 * Builds and runs the main game window: a 4x4 grid of DiceView panels with a vertical countdown
 * bar to their right, and a bottom row holding Roll and Results buttons, an info label and a
 * clickable label. main shows a splash window, builds the frame around a new BglControl, and
 * disposes the splash once the constructor returns. The frame holds no game state of its own. Roll
 * asks the controller to roll the dice into the views and restart the clock, and Results asks it
 * to fill a fresh ResultDlg. Closing the window stops the clock and exits.
 */
package bgl;

import com.valvolia.util.widgets.ScreenPos;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

public class BglFrame extends JFrame {

    // controller
    private BglControl _controller;
    // about dialog
    private AboutDlg _aboutDlg = null;
    // result dialog
    private ResultDlg _resultDlg = null;
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * Views are stored row by row: view j*4+i sits at grid column i, row j. rollDices writes all
     * NBDICES entries, so this array must stay NBDICES long to match the 4x4 loop in jbInit.
     */
    DiceView[] diceView = new DiceView[BglControl.NBDICES];
    JProgressBar jProgressBar1 = new JProgressBar();
    JPanel jPanel1 = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JButton jButtonRoll = new JButton();
    JLabel jLabelRolled = new JLabel();
    JLabel jLabelinfo = new JLabel();
    JButton jButtonResult = new JButton();

    /**
     * The order matters. jbInit creates the views from the controller's dice, and pack computes
     * sizes. The frame is then given screen size minus 80 pixels at (40,40) as its non-maximised
     * bounds, maximised and shown. Only then does the presentation start scrolling text over the
     * views that now exist.
     */
    public BglFrame(BglControl bc) {
        this._controller = bc;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.pack();
        this.setSize((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - 80,
                (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 80);
        this.setLocation(40, 40);
        this.setExtendedState(Frame.MAXIMIZED_BOTH);
        this.setVisible(true);
        _controller.launchPresentation(diceView);
        // The controller status is copied into the label only once, here. Each roll puts the
        // scoring reminder back.
        jLabelinfo.setText(_controller.getStatus());
    }

    private void jbInit() throws Exception {
        this.setIconImage(ScreenPos.getApplicationIcon().getImage());
        this.getContentPane().setLayout(gridBagLayout1);
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                this_windowClosing(e);
            }
        });
        jProgressBar1.setOrientation(JProgressBar.VERTICAL);
        // The controller's clock sets this bar's range when a round starts. Until then the default
        // 0 to 100 range applies, so a value of 100 shows a full bar.
        jProgressBar1.setValue(100);
        jPanel1.setLayout(gridBagLayout2);
        jButtonRoll.setForeground(new Color(102, 102, 153));
        jButtonRoll.setToolTipText("Roll the dices");
        jButtonRoll.setMnemonic('R');
        jButtonRoll.setSelected(true);
        jButtonRoll.setText("Roll !");
        jButtonRoll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonRoll_actionPerformed(e);
            }
        });
        jLabelRolled.setFont(new Font("Dialog", Font.PLAIN, 12));
        // This label doubles as the roll counter, because rollDices overwrites its text. Clicking
        // it opens the about dialog.
        jLabelRolled.setText("(c) Pat Sample");
        jLabelRolled.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                jLabelRolled_mouseClicked(e);
            }
        });
        this.setTitle("Boggle");

        // dice views...
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 4; i++) {
                // Each view is first built on die j*4+i in order, so before the first roll it
                // shows that die's unrolled first face.
                diceView[j * 4 + i] = new DiceView(_controller.getDice(j * 4 + i));
                this.getContentPane().add(diceView[j * 4 + i],
                        new GridBagConstraints(i, j, 1, 1, 1.0, 1.0,
                                GridBagConstraints.CENTER,
                                GridBagConstraints.BOTH,
                                new Insets(2, 2, 2, 2), 0, 0));

            }

        }
        // First info line
        jLabelinfo.setMinimumSize(new Dimension(230, 17));
        jLabelinfo.setPreferredSize(new Dimension(230, 17));
        jLabelinfo.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelinfo.setHorizontalTextPosition(SwingConstants.CENTER);
        // Scoring reminder by word length. It is only displayed, and the constructor replaces it
        // with the controller status.
        jLabelinfo.setText("3-4:1 pt  5:2 pts  6:3 pts  7:5 pts  8+:11 pts");
        // Show the results
        jButtonResult.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonResult_actionPerformed(e);
            }
        });
        jButtonResult.setText("Results");
        jButtonResult.setSelected(true);
        jButtonResult.setMnemonic('E');
        jButtonResult.setToolTipText("List words found by the computer");
        jButtonResult.setForeground(new Color(102, 102, 153));
        // The bar occupies column 4 across rows 0 to 3, beside the dice. The bottom panel at row 4
        // spans all five columns.
        this.getContentPane().add(jProgressBar1,
                new GridBagConstraints(4, 0, 1, 4, 0.0, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH,
                        new Insets(10, 10, 10, 10), 0, 0));
        this.getContentPane().add(jPanel1,
                new GridBagConstraints(0, 4, 5, 1, 0.0, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH,
                        new Insets(5, 5, 5, 5), 0, 0));
        // button roll
        jPanel1.add(jButtonRoll,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                        GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        new Insets(0, 0, 0, 0), 0, 0));
        // label for copyleft
        jPanel1.add(jLabelRolled,
                new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.EAST,
                        GridBagConstraints.NONE,
                        new Insets(0, 0, 0, 5), 0, 0));
        // loading information
        jPanel1.add(jLabelinfo,
                new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH,
                        new Insets(1, 10, 1, 10), 0, 0));
        // button show results
        jPanel1.add(jButtonResult,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.NONE,
                        new Insets(0, 2, 0, 0), 0, 0));

    }

    /**
     * The splash is made visible before the frame is built, and it is disposed only after the
     * constructor has shown the frame and started the presentation thread.
     */
    public static void main(String[] args) {
        ScreenPos.setApplicationIcon("/Boggle.gif");
        Splash run = new Splash();
        new BglFrame(new BglControl());
        run.dispose();
    }

    /**
     * stopClock zeroes the clock's start time, so its loop ends after the current sleep without
     * playing the end sound. It then joins the thread, so closing can wait up to about half a
     * second before exiting.
     */
    void this_windowClosing(WindowEvent e) {
        this._controller.stopClock();
        if (_aboutDlg != null) this._aboutDlg.dispose();
        System.exit(0);
    }

    /**
     * Method used to roll the dices and launch the progress bar
     *
     * @param e event
     */
    void jButtonRoll_actionPerformed(ActionEvent e) {
        jLabelinfo.setText("3-4:1 pt  5:2 pts  6:3 pts  7:5 pts  8+:11 pts");
        // rollDices pauses for 300 to 1300 ms on this calling thread before placing the dice. The
        // clock therefore starts only after that pause and after the dice are shown.
        _controller.rollDices(diceView, jLabelRolled);
        // start clock
        _controller.startClock(jProgressBar1);

    }

    /**
     * Displays the about dialog on a mouseclick
     *
     * @param e an event
     */
    void jLabelRolled_mouseClicked(MouseEvent e) {
        // The dialog is created once and reused. Because its Ok button only hides it, later clicks
        // show the same instance again.
        if (_aboutDlg == null) _aboutDlg = new AboutDlg();
        _aboutDlg.setVisible(true);
    }

    /**
     * Method used to display the results dialog box
     *
     * @param e event
     */
    void jButtonResult_actionPerformed(ActionEvent e) {
        // dispose a previous result dialog
        if (_resultDlg != null) this._resultDlg.dispose();
        // A new dialog is made on each click. It is filled in alphabetical order (bySize false),
        // which matches its preselected Alpha button.
        _resultDlg = new ResultDlg(_controller);
        this._controller.getResults(_resultDlg.jListResult, false);
        // The title counts the list model's entries; for example, 37 entries give "Results - 37
        // words found".
        _resultDlg.setTitle("Results - " + _resultDlg.jListResult.getModel().getSize() + " words found");
        _resultDlg.setVisible(true);
    }

}

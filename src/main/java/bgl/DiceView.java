/*
 * Shows one die as a large toggle button that fills a card-layout panel. The button text is either
 * a letter of the scrolling presentation in a random colour, or the die's top face in black. The
 * controller passes in a rolled die with setDice, which redraws the top face at once. The
 * presentation thread calls setLetter while scrolling and displayDice when it stops. The font size
 * follows the button height and is recomputed whenever an ancestor is resized.
 */
package bgl;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.HierarchyBoundsAdapter;
import java.awt.event.HierarchyEvent;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class DiceView extends JPanel {

    private Dice _dice;

    private Random randomGenerator = new Random();

    private static Color[] colors = {Color.blue, Color.green, Color.red,
            Color.pink, Color.magenta, Color.orange,
            Color.yellow, Color.darkGray, Color.cyan};
    private CardLayout cardLayout1 = new CardLayout();

    /**
     * the button used for the dices
     */
    private JToggleButton jToggleButton1 = new JToggleButton();

    private Border border1;
    private Border border2;

    /**
     * Without an argument the view wraps a die whose faces are A to F.
     */
    public DiceView() {
        this(new Dice("ABCDEF"));
    }

    public DiceView(Dice dice) {
        _dice = dice;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view shows whatever face the die currently has on top, so the die must be rolled first,
     * as rollDices does.
     */
    public void setDice(Dice dice) {
        _dice = dice;
        displayDice();
    }

    public Dice getDice() {
        return _dice;
    }

    void jbInit() throws Exception {
        border1 = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.yellow, Color.white, Color.orange, Color.yellow), BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // The button gets a grey raised bevel plus 2 pixels of empty padding.
        border2 = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white,Color.lightGray,new Color(124, 124, 124),new Color(178, 178, 178)),BorderFactory.createEmptyBorder(2,2,2,2));
        jToggleButton1.setBackground(Color.white);
        jToggleButton1.setBorder(border2);
        jToggleButton1.setFocusPainted(false);
        jToggleButton1.setText(_dice.getTop());
        jToggleButton1.addHierarchyBoundsListener(new HierarchyBoundsAdapter() {
            public void ancestorResized(HierarchyEvent e) {
                jToggleButton1_ancestorResized(e);
            }
        });
        // A card layout holding a single card makes the button fill the whole panel.
        this.setLayout(cardLayout1);
        this.setMinimumSize(new Dimension(60, 80));
        // A preferred 120x160 per view makes the 4x4 grid prefer about 480x640, before insets.
        this.setPreferredSize(new Dimension(120, 160));
        this.setToolTipText("Default Tip");
        this.add(jToggleButton1, "jToggleButton1");
        // adjust font size at startup
        setRelativeFontSize();
    }

    void jToggleButton1_ancestorResized(HierarchyEvent e) {
        setRelativeFontSize();
    }

    // used by the controller for the graphic aspects
    void setLetter(String someLetter, boolean inBlack) {
        jToggleButton1.setText(someLetter);
        if (inBlack) {
            jToggleButton1.setForeground(Color.black);
        } else jToggleButton1.setForeground(colors[randomGenerator.nextInt(colors.length)]);
        repaint();

    }

    // final dice positon after rolling is retrieved and displayed
    void displayDice() {
        setLetter(_dice.getTop(), true);
    }

    // resize font
    void setRelativeFontSize() {
        // The font is 80% of the button height, truncated, once the height exceeds 12 pixels. For
        // example, 100 px gives 80-point type and 15 px gives 12. At 12 px or less, including the
        // zero height before layout, the font is a fixed 12.
        if (jToggleButton1.getSize().getHeight() > 12) {
            jToggleButton1.setFont(new Font("Dialog",
                    Font.BOLD,
                    (int) (jToggleButton1.getSize().getHeight() * 0.8)));
        } else jToggleButton1.setFont(new Font("Dialog", Font.BOLD, 12));
    }
}

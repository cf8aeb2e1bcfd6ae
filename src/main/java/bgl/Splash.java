/*
 * Shows an undecorated window holding a single image label, packed to the image and centred by
 * ScreenPos as soon as it is constructed. main disposes it once the game frame is built.
 */
package bgl;

import com.valvolia.util.widgets.ScreenPos;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JWindow;

public class Splash extends JWindow {
    JLabel jLabelSplash = new JLabel();


    public Splash() {
        try {
            jbInit();
            this.pack();
            ScreenPos.posOnScreen(this, ScreenPos.CENTER_POS);
            setVisible(true);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void jbInit() throws Exception {
        jLabelSplash.setText("");
        jLabelSplash.setIcon(ScreenPos.getImageIcon("/Splash.GIF"));
        this.getContentPane().add(jLabelSplash, BorderLayout.CENTER);
    }

}

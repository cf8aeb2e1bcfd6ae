/*
 * Builds an information dialog with a picture label beside a read-only, word-wrapped text area,
 * and an Ok button in the row below that only hides the dialog. The constructor runs jbInit to
 * create and place the components, then packs the window to their preferred sizes, then centres it
 * on the screen. jbInit must run before pack, and pack before centring, because the centring maths
 * reads the packed size.
 */
package bgl;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;

public class AboutDlg extends JDialog {
	JTextArea jTextArea1 = new JTextArea();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JToggleButton jToggleButtonOk = new JToggleButton();
	JLabel jLabel1 = new JLabel();

	public AboutDlg() {
		try {
			jbInit();
			this.pack();
			// Centring subtracts the packed dialog size from the screen size and halves it. For
			// example, a 1920-wide screen and a 400-wide dialog give x = 760. Before pack the size
			// is zero, which would put the corner at the screen centre instead.
			this.setLocation((int)(Toolkit.getDefaultToolkit().getScreenSize().getWidth()-this.getSize().getWidth())/2,
							 (int)(Toolkit.getDefaultToolkit().getScreenSize().getHeight()-this.getSize().getHeight())/2);
		} catch (Exception e) {
			// If building fails, the trace is printed and the dialog object still exists, possibly
			// incomplete.
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		jTextArea1.setBackground(SystemColor.control);
		jTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 12));
		jTextArea1.setBorder(null);
		jTextArea1.setMaximumSize(new Dimension(80, 30));
		jTextArea1.setMinimumSize(new Dimension(80, 30));
		// With the area non-opaque its background is not painted, so the text sits directly on the
		// dialog's own background.
		jTextArea1.setOpaque(false);
		jTextArea1.setPreferredSize(new Dimension(80, 30));
		jTextArea1.setEditable(false);
		jTextArea1.setText("Let's play Boggle\n\nI hope you will like the game.\n"+
						   "It's freeware so you can copy it as much as you want.\n"+
						   "This game has been -badly- developped to play with friends on a beamer !\n"+
						   "If you don't know the rules I am sure you will find them somewhere on the web...\n"+
						   "If you like the game you can send a mail to:\n boggle.player@mail.example\n\n"+
						   "Sorry no support ! If you don't like it or if it does not work just delete it !");
		// Word wrapping lets the long text fit the area's width. The small 80x30 preferred size is
		// enlarged by the 200 and 250 internal padding given in its constraints below.
		jTextArea1.setLineWrap(true);
		jTextArea1.setWrapStyleWord(true);
		this.getContentPane().setLayout(gridBagLayout1);
		jToggleButtonOk.setText("Ok");
		jToggleButtonOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jToggleButtonOk_actionPerformed(e);
			}
		});
		// The icon is read from a plain file name, so it is looked up relative to the working
		// directory rather than the classpath.
		jLabel1.setIcon(new ImageIcon("Boggle.gif"));
		jLabel1.setText("");
		this.setTitle("About Let's play Boggle");
		// The text sits at column 2 with weight 1, so it takes all extra space. The picture is at
		// column 1, column 0 stays empty, and the button in row 1 spans columns 0 to 2.
		this.getContentPane().add(jTextArea1,
								  new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0, 
														 GridBagConstraints.CENTER,
														 GridBagConstraints.BOTH,
														 new Insets(15, 0, 0, 15), 
														 200, 250));
		this.getContentPane().add(jToggleButtonOk,
								  new GridBagConstraints(0, 1, 3, 1, 0.0, 0.0,
														 GridBagConstraints.CENTER,
														 GridBagConstraints.NONE,
														 new Insets(5, 0, 10, 0), 
														 0, 0));
		this.getContentPane().add(jLabel1,
								  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
														 GridBagConstraints.NORTH,
														 GridBagConstraints.NONE,
														 new Insets(15, 5, 5, 5),
														 0, 0));
	}

	/**
	 * Hiding rather than disposing lets BglFrame keep this instance and show it again on later
	 * clicks.
	 */
	void jToggleButtonOk_actionPerformed(ActionEvent e) {
		this.setVisible(false);
	}

}

/*
 * Shows a borderless wait window, centred on screen, with a title line and wrapping read-only
 * text. start shows it, changeInfo swaps the text any number of times, and finished hides and
 * disposes it. Each of these hands its work to the Swing event thread through invokeSwingUpdate
 * and waits for it to finish. A static helper also shows message dialogs that wrap long text.
 */
package com.valvolia.util.widgets;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

public class ProgressDialog {

	String info;
	JWaitWindow dialog;

	public ProgressDialog(String title, String pinfo) { dialog = new JWaitWindow(title, pinfo); }

	/**
	 * Must be called off the event thread: invokeAndWait throws an Error there, which the catch
	 * for Exception does not stop. Other failures are printed and the caller goes on.
	 */
	private void invokeSwingUpdate(Runnable r) throws InterruptedException {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void start() {
		Runnable r = new Runnable() {
			public void run() {
				ScreenPos.posOnScreen(dialog,ScreenPos.CENTER_POS);
				dialog.setVisible(true);
				dialog.toFront();
			}
		};
		try {
			invokeSwingUpdate(r);
		} catch (Exception e) {
  			e.printStackTrace();
		}
	}

	public void changeInfo(final String info) {
	Runnable r = new Runnable() {
			public void run() {
				dialog.jTextAreaInfo.setText(info);
				// The panel's fixed preferred size of 220 by 80 keeps the repacked window at that
				// size; longer text wraps inside it.
				dialog.pack();
			}
	};
	try {
			invokeSwingUpdate(r);
	} catch (Exception e) {
			e.printStackTrace();
	}
	}

	public void finished() {
	Runnable r = new Runnable() {
			public void run() {
   	    dialog.setVisible(false);
     	  dialog.dispose();
			}
	};

  	try {
	   	invokeSwingUpdate(r);
  	} catch (Exception e) {
		  	e.printStackTrace();
	  }
	}

 	private static class JWaitWindow extends JWindow {

 		private JPanel jPanel = new JPanel(new BorderLayout());
    private JLabel jTitle = new JLabel();
    private JTextArea jTextAreaInfo = new JTextArea();

		public JWaitWindow(){
			this("Please wait...", "Work in progress");
		}

  	public JWaitWindow(String title, String info) {
 			try {
   			jTitle.setText(title);
 	 			jTextAreaInfo.setEditable(false);
				jTextAreaInfo.setFont(new Font("Dialog", Font.PLAIN, 12));
			  jTextAreaInfo.setOpaque(false);
			  jTextAreaInfo.setMargin(new Insets(10,10,10,10));
			  jTextAreaInfo.setLineWrap(true);
			  jTextAreaInfo.setWrapStyleWord(true);
 		  	jTextAreaInfo.setText(info);
        jPanel.setPreferredSize(new Dimension(220,80));
  	   	jPanel.setBorder(BorderFactory.createEtchedBorder());
        jPanel.add(jTitle, BorderLayout.NORTH);
        jPanel.add(jTextAreaInfo, BorderLayout.CENTER);
        getContentPane().add(jPanel);
 				pack();
 			}	catch (Exception e) {
 				e.printStackTrace();
 		}
  	}
 	}
	
	public static void showMessageDialog(
		Component parentComponent, String message, String title,int type)
	{
		
	  JTextArea msg = new JTextArea(message);
	  msg.setWrapStyleWord(true);
	  msg.setLineWrap(true);
	  msg.setEditable(false);
	  msg.setOpaque(false);

	  
	  // Over 60 characters, a 60 column by 5 row area makes the option pane wrap the text instead
	  // of showing one wide line.
	  if(message.length()>60)
	  {
		msg.setColumns(60);
	  	msg.setRows(5);
	  }
	  
	  JOptionPane.showMessageDialog(parentComponent,msg,title,type);
	}
	
}

package com.valvolia.util.widgets;

import com.valvolia.util.basics.PropertiesManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.io.InputStream;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

/**
 * Class containing methods to ease the window placement
 * The methods analyse the actual components size and screen size to calculate
 * the placemment.
 */

public class ScreenPos {
	/**
	 * Shared font object. Changes to it affect the renderer and the splash and about windows.
	 */
	public static Font smallFont = new Font("Dialog", Font.PLAIN, 10);

	/**
	 * constant to specify the wanted placement of the component
	 */
	public static final int CENTER_POS = 0;
	public static final int UPPER_POS = 1;
	public static final int LOWER_POS = 2;

	/**
	 * the screen dimension object
	 */
	public static Dimension screenDimension = null;
 	private static ImageIcon applicationIcon = null;

	/**
	 * used to manage offset placement
	 */
 	private static int deltaCount = 0;
 	/**
 	 * The offset cycles through 0..5 steps of 24 px, so a window shifts by up to 120 px before the
 	 * next one starts over at the base position.
 	 */
 	private static final int DELTA_MAX = 6;
	private static final int DELTA = 24;

	/**
	 * place the component on the screen according to the pos constant
	 * @param component java.awt.Component
	 * @param pos int
	 */
	public static void posOnScreen(Component component, int pos){
		posOnScreen(component, pos, false);
	}

	/**
	 * place the component on the screen according to the pos constant,
	 * optionally shifted by a cycling offset
	 * @param component java.awt.Component
	 * @param pos int
	 */
	public static void posOnScreen(Component component, int pos, boolean withOffset){
		Dimension componentDimension;

		// get the actual component dimension
		componentDimension = component.getSize();

		// if the screen dimension has not been acquired, get it now
		if(screenDimension == null)
			screenDimension = Toolkit.getDefaultToolkit().getScreenSize();

		// define the actual base placement regarding the size of the component
		// and the screen size
		double xpos, ypos;
		// For a 1920x1080 screen and a 400x300 component: xpos = 760, free height = 780, CENTER
		// gives ypos 390, UPPER 257 and LOWER 514.
		xpos = (screenDimension.getWidth() - componentDimension.getWidth()) / 2.0;
		// A component taller than the screen gives a negative ypos.
		ypos = screenDimension.getHeight() - componentDimension.getHeight();

		// now depending of the requested placement, correct the Y position
		switch(pos){
			case UPPER_POS:
				ypos = ypos * 0.33;
				break;
			case LOWER_POS:
				ypos = ypos * 0.66;
				break;
			case CENTER_POS:
			default:
				ypos = ypos * 0.5;
				break;
		}

		// now effectively modify the component's position
		if(withOffset){
			// Each call with an offset advances the shared counter, so successive windows cascade
			// diagonally.
			component.setLocation((int)xpos + deltaCount * DELTA, (int)ypos + deltaCount * DELTA);
			deltaCount++;
			if(deltaCount >= DELTA_MAX)
				deltaCount = 0;
		}else
			component.setLocation((int)xpos , (int)ypos);
	}

	/**
	 * restore the position, and the size if stored, from the properties
	 * @param key java.lang.String
	 */
	public static void getPos(Component component, String key){
		int x = PropertiesManager.getInt(key + ".X", 0);
		int y = PropertiesManager.getInt(key + ".Y", 0);
		int w = PropertiesManager.getInt(key + ".W", 0);
		int h = PropertiesManager.getInt(key + ".H", 0);
		// Without stored size properties, getInt returns 0 and only the location is restored. The
		// suffixes must match those written by setPos.
		if((w != 0) && (h != 0)){
			component.setLocation(x, y);
			component.setSize(w,h);
		}else
			component.setLocation(x, y);
	}

	/**
	 * store the position and size in the properties
	 * @param key String
	 */
	public static void setPos(Component component, String key){
		PropertiesManager.setInt(key + ".X", component.getX());
		PropertiesManager.setInt(key + ".Y", component.getY());
		PropertiesManager.setInt(key + ".W", component.getWidth());
		PropertiesManager.setInt(key + ".H", component.getHeight());
	}

	public static void fullScreen(Component component, boolean shiftBottom){
		// if the screen dimension has not been acquired, get it now
		if(screenDimension == null)
			screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
		// leave 30 pixels free at the bottom of the screen
		if(shiftBottom)
			component.setSize((int)screenDimension.getWidth(), (int)screenDimension.getHeight() - 30);
		else
			component.setSize(screenDimension);
		component.setLocation(0, 0);
	}

	public static void posComponent(Component component, int x, int y, int width, int height){
		// if the screen dimension has not been acquired, get it now
		if(screenDimension == null)
			screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
		// If any edge falls outside the screen, the requested bounds are ignored and the component
		// is made full screen, minus 30 px at the bottom.
		if((x < 0) || (y < 0) ||
		   ((x + width) > (int)screenDimension.getWidth()) ||
		   ((y + height) > (int)screenDimension.getHeight()))
		  fullScreen(component, true);
		else{
			component.setSize(width, height);
			component.setLocation(x, y);
		}
	}

 	public static void setApplicationIcon(String fileName){
 		applicationIcon = getImageIcon(fileName);
		// After this call getApplicationIcon never returns null. An empty icon stands in when
		// loading fails.
		if(applicationIcon == null)
			applicationIcon = new ImageIcon();
 	}

 	public static ImageIcon getApplicationIcon(){
 		return applicationIcon;
 	}

 	// Static splash method
 	public static void showSplash(String splashImage, String version){
		final Splash theSplashScreen = new Splash(splashImage, version);
		posOnScreen(theSplashScreen, CENTER_POS);

		// now start the thread showing it
		final Thread workerThread = new Thread(){
	 		public void run(){
    			theSplashScreen.setVisible(true);
   				// The splash stays for 5 x 900 ms = 4.5 s. Interrupts are ignored, so it cannot be
   				// closed early.
   				for(int i = 0; i < 5; i++){
 					try{
 	 					sleep(900);
    			}catch(InterruptedException e){
 	  			// ignore
   				}
  			}
   			theSplashScreen.dispose();
	 		}
 		};

 		try{
 			workerThread.start();
 		}catch(Exception e){
 			e.printStackTrace();
 		}
 	}

 	// static about method
 	public static void showAbout(String title, Frame parent, String splashImage, String version){
  		About a = new About(title, parent, splashImage, version);
  		posOnScreen(a, CENTER_POS);
  		a.setVisible(true);
 	}

 	private static class About extends JDialog{

 		private JPanel jPanel = new JPanel(new BorderLayout());
 		private JLabel jSplash = new JLabel();
 		private JLabel jVersion = new JLabel();

 		public About(String title, Frame parent, String splashImage, String version){
 			this(true, title, parent, splashImage, version);
 		}

 		public About(boolean isModal, String title, Frame parent, String splashImage, String version){
 			super(parent, isModal);
  			setResizable(false);
  			setTitle(title);
 	 		jSplash.setIcon(getImageIcon(splashImage));
 	  		jVersion.setFont(ScreenPos.smallFont);
   			jVersion.setText(version);
 				jPanel.setBorder(BorderFactory.createEtchedBorder());
    			jPanel.add(jSplash, BorderLayout.NORTH);
    			jPanel.add(jVersion, BorderLayout.SOUTH);
    			getContentPane().add(jPanel);
 				pack();
  		}
 	}

 	private static class Splash extends JWindow{

 		private JPanel jPanel = new JPanel(new BorderLayout());
 		private JLabel jSplash = new JLabel();
 		private JLabel jVersion = new JLabel();

  		public Splash(String splashImage, String version){
  			jSplash.setIcon(ScreenPos.getImageIcon(splashImage));
 	  		jVersion.setFont(ScreenPos.smallFont);
 	  		jVersion.setText(version);
   			jPanel.setBorder(BorderFactory.createEtchedBorder());
 	   	jPanel.add(jSplash, BorderLayout.NORTH);
 	   	jPanel.add(jVersion, BorderLayout.SOUTH);
    			getContentPane().add(jPanel);
    			pack();
  		}
 	}

 	public static ImageIcon getImageIcon(String resourcePath) {
    	StringBuffer stringBuffer = new StringBuffer(resourcePath + " - Resource loading log\n");
    	ImageIcon imageIcon = new ImageIcon();

    	if(resourcePath != null){
      	// The resource is resolved relative to the ScreenPos class, so an application resource
      	// needs an absolute path starting with "/".
      	InputStream s = ScreenPos.class.getResourceAsStream(resourcePath);
			if(s != null){
  	  		try{
      		// The buffer is sized from available(), and the loop reads until that many bytes are
      		// in.
      		int count = s.available();
      		stringBuffer.append("loading " + resourcePath + " - " + count + " bytes.\n");
      		byte[] iconBytes = new byte[count];
      		int iconOffset = 0;
      		int iconBytesRead = 0;
      		while(iconBytesRead >= 0){
        		iconBytesRead = s.read(iconBytes, iconOffset, count - iconOffset);
        		iconOffset += iconBytesRead;
        		stringBuffer.append("reading " + resourcePath + " - " + iconBytesRead + " bytes.\n");
        		// stop once all the announced bytes have been read
        		if(iconOffset >= count)
        			iconBytesRead = -1;
      		}
			imageIcon = new ImageIcon(iconBytes);
  	  		}catch (Exception e) {
				System.out.println("Exception while getting " + stringBuffer);
				e.printStackTrace();
    	  		// Returns null when the resource is missing or reading fails, but an empty icon
    	  		// when resourcePath is null.
    	  		imageIcon = null;
  	  		}finally{
				try{
					s.close();
				}catch (Exception e) {
					e.printStackTrace();
				}
  	  		}
			}
			else{
    			System.out.println("Unable to load resource " + resourcePath);
				imageIcon = null;
			}
    	}
    	return imageIcon;
	}
}

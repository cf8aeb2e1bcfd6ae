/*
 * Checks ScreenPos on icons loaded from the classpath, on window placement against a screen size
 * the test sets itself, and on a position stored through PropertiesManager and read back into
 * another component.
 */
package com.valvolia.util.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valvolia.util.basics.PropertiesManager;

import java.awt.Dimension;
import java.awt.Point;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import org.junit.Test;

public class ScreenPosTest {

	@Test
	public void loadsPicturesFromTheClasspath() {
		ImageIcon icon = ScreenPos.getImageIcon("/Splash.GIF");
		assertEquals(300, icon.getIconWidth());
		assertEquals(200, icon.getIconHeight());
		// A missing picture gives null, and the application icon set from it has no image, so it
		// reports width -1.
		assertNull(ScreenPos.getImageIcon("/Missing.gif"));
		ScreenPos.setApplicationIcon("/Missing.gif");
		assertEquals(-1, ScreenPos.getApplicationIcon().getIconWidth());
	}

	@Test
	public void placesWindows() {
		// The screen size is a static field, so this value stays in place for any later test in
		// the same run.
		ScreenPos.screenDimension = new Dimension(1920, 1080);
		JPanel c = new JPanel();
		c.setSize(400, 300);
		ScreenPos.posOnScreen(c, ScreenPos.CENTER_POS);
		// Centred, (1920 - 400) / 2 = 760 and (1080 - 300) / 2 = 390.
		assertEquals(new Point(760, 390), c.getLocation());
		ScreenPos.posOnScreen(c, ScreenPos.UPPER_POS);
		assertEquals(new Point(760, 257), c.getLocation());
		ScreenPos.posOnScreen(c, ScreenPos.LOWER_POS);
		assertEquals(new Point(760, 514), c.getLocation());
		ScreenPos.posOnScreen(c, ScreenPos.CENTER_POS, true);
		int x = c.getX();
		ScreenPos.posOnScreen(c, ScreenPos.CENTER_POS, true);
		// With the flag, the second call moves the component 24 pixels right of the first.
		assertEquals(x + 24, c.getX());

		ScreenPos.posComponent(c, 10, 20, 100, 50);
		assertEquals(new Dimension(100, 50), c.getSize());
		ScreenPos.posComponent(c, 1900, 20, 100, 50);
		assertEquals(new Dimension(1920, 1050), c.getSize());
		ScreenPos.fullScreen(c, false);
		assertEquals(new Dimension(1920, 1080), c.getSize());
		assertEquals(new Point(0, 0), c.getLocation());
	}

	@Test
	public void storesAndRestoresAPosition() throws Exception {
		File file = File.createTempFile("pos", ".properties");
		PropertiesManager.init(file.getPath());
		JPanel c = new JPanel();
		c.setBounds(10, 20, 300, 200);
		ScreenPos.setPos(c, "main");
		JPanel d = new JPanel();
		ScreenPos.getPos(d, "main");
		assertEquals(c.getBounds(), d.getBounds());
		file.delete();
	}
}

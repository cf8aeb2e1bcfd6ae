package com.valvolia.util.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.swing.ImageIcon;

import org.junit.Test;

public class ScreenPosTest {

	@Test
	public void loadsPicturesFromTheClasspath() {
		ImageIcon icon = ScreenPos.getImageIcon("/Splash.GIF");
		assertEquals(300, icon.getIconWidth());
		assertEquals(200, icon.getIconHeight());
		assertNull(ScreenPos.getImageIcon("/Missing.gif"));
	}
}

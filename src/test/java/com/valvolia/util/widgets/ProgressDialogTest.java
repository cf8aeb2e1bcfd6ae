/*
 * Shows a progress dialog, changes its text while it stays visible, then expects finished to leave
 * its window no longer displayable, as after dispose.
 */
package com.valvolia.util.widgets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import org.junit.Test;

public class ProgressDialogTest {

	@Test
	public void shownChangedAndClosed() {
		ProgressDialog progress = new ProgressDialog("Please wait", "Loading");
		Window window = (Window) (Object) progress.dialog;
		progress.start();
		assertTrue(window.isVisible());
		progress.changeInfo("Still loading");
		assertTrue(window.isVisible());
		progress.finished();
		assertFalse(window.isDisplayable());
	}
}

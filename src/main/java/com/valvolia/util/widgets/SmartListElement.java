package com.valvolia.util.widgets;

import java.awt.Color;

/**
 * Interface allowing to assign extra properties 
 * to the JList renderer class
 *
 */

public interface SmartListElement {

	/**
	 * Redeclared so that the renderer can take the displayed text from toString().
	 */
	public String toString();
	public boolean isBold();
	public boolean isItalic();
	public Color getColor();

}

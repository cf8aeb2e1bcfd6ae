package com.valvolia.util.widgets;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class SmartListRenderer extends DefaultListCellRenderer implements ListCellRenderer<Object> {

	public SmartListRenderer() {
		setOpaque(true);
		setFont(ScreenPos.smallFont);
	}

	//
	// This is the only method defined by ListCellRenderer.
	// We just reconfigure the Jlabel each time we're called.
	//
	public Component getListCellRendererComponent( JList list,Object value, // value to display
		int index, // cell index
		boolean isSelected, // is the cell selected
		boolean cellHasFocus) // the list and the cell have the focus
	{
		// Any non-null value must implement SmartListElement, or the cast throws
		// ClassCastException.
		if (value != null){
			setText(((SmartListElement)value).toString());

			// Bold plus italic gives style 3.
			int style = Font.PLAIN;
			if(((SmartListElement)value).isBold())
				style = style + Font.BOLD;
			if(((SmartListElement)value).isItalic())
				style = style + Font.ITALIC;

			setFont(new Font(ScreenPos.smallFont.getName(),style,ScreenPos.smallFont.getSize()));

			if (isSelected)
				setBackground(list.getSelectionBackground());
			else
				setBackground(list.getBackground());

			// The element colour is used even for selected cells. Only the background follows the
			// selection.
			setForeground(((SmartListElement)value).getColor());
		}else
			setText("");

		return this;
	}

}

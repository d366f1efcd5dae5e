package com.jidesoft.status;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JLabel;

/**
 * A status bar item that shows a text and an icon.
 */
public class LabelStatusBarItem extends JLabel {

	private int _preferredWidth = -1;

	public LabelStatusBarItem() {
		super();
	}

	public LabelStatusBarItem(String name) {
		super();
		setName(name);
	}

	/**
	 * Sets the width the item asks for, whatever its text; -1 for the width of its content. The height is
	 * never less than one line of the item's font.
	 */
	public void setPreferredWidth(int preferredWidth) {
		_preferredWidth = preferredWidth;
		revalidate();
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		if (_preferredWidth != -1) {
			size.width = _preferredWidth;
		}
		// at least one line of the font tall, so that an item showing nothing can still be clicked
		Insets insets = getInsets();
		size.height = Math.max(size.height, getFontMetrics(getFont()).getHeight() + insets.top + insets.bottom);
		return size;
	}
}

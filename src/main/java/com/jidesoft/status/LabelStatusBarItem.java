package com.jidesoft.status;

import java.awt.Dimension;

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
	 * Sets the width the item asks for, whatever its text; -1 for the width of its content.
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
		return size;
	}
}

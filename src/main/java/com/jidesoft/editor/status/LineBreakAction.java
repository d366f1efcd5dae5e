/*
 * Action that applies one fixed line-break style to the code editor of the status item it was
 * built with.
 */
package com.jidesoft.editor.status;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class LineBreakAction extends AbstractAction {
	final int lineBreakStyle;
	final LineBreakStatusBarItem item;
	
	LineBreakAction(LineBreakStatusBarItem item, String name, int lineBreakStyle) {
		super(name);
		this.item = item;
		this.lineBreakStyle = lineBreakStyle;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// Looks up the editor when the action runs, so it follows whatever editor the item is
		// bound to then.
		item.getCodeEditor().setLineBreakStyle(lineBreakStyle);
	}
}

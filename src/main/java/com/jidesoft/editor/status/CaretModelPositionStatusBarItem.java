/*
 * Shows the caret's model position as one-based line:column text, and opens the editor's
 * go-to-line prompt on a double click.
 */
package com.jidesoft.editor.status;

import com.jidesoft.editor.CodeEditor;
import com.jidesoft.editor.caret.CaretPosition;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class CaretModelPositionStatusBarItem extends CaretStatusBarItem {

	public CaretModelPositionStatusBarItem() {
		super();
	}
	
	public CaretModelPositionStatusBarItem(String name) {
		super(name);
	}

	@Override 
	public void initialize() {
		// Keeps the parent's centering and 80-pixel width before adding the click handler.
		super.initialize();
		this.addMouseListener(new MouseAdapter() {
			@Override public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					getCodeEditor().promptGotoLine();
				}
			}
		});
	}
	
	@Override 
	public void caretUpdated(CodeEditor editor) {
		CaretPosition pos = editor.getCaretModel().getModelPosition();
		setText(String.valueOf(pos.line + 1) + ":" +  String.valueOf(pos.column + 1) );
	}

}

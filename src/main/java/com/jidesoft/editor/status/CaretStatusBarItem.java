/*
 * Base for status items whose text follows the caret. Registering adds the item as a listener on
 * the editor's caret model and refreshes it at once. Every caret event is routed to the abstract
 * caretUpdated(CodeEditor) with the stored editor.
 */
package com.jidesoft.editor.status;

import com.jidesoft.editor.CodeEditor;
import com.jidesoft.editor.caret.CaretEvent;
import com.jidesoft.editor.caret.CaretListener;

import javax.swing.SwingConstants;

/**
 * Abstract base class for CodeEditorStatusBarItems that display a value based on the caret's position.
 *
 */

public abstract class CaretStatusBarItem extends AbstractCodeEditorStatusBarItem implements CaretListener {
	
	public CaretStatusBarItem() {
		super();
	}

	public CaretStatusBarItem(String name) {
		super(name);
	}

	@Override
	public void initialize() {
		this.setHorizontalAlignment(SwingConstants.CENTER);
		this.setPreferredWidth(80);		
	}

	@Override
	public void registerListener(CodeEditor ed) {
		if (ed == null) {
			return;
		}
		ed.getCaretModel().addCaretListener(this);
		// Refreshes at once so the label is right before the first caret move.
		caretUpdated(ed);
	}

	@Override
	public void unregisterListener(CodeEditor ed) {
		if (ed == null) {
			return;
		}
		ed.getCaretModel().removeCaretListener(this);
	}

	@Override
	public void caretUpdated(CaretEvent e) {
		// Uses the stored editor rather than the event, which works because setCodeEditor assigns
		// it before registering.
		caretUpdated(getCodeEditor());
	}

	/**
	 * Package-private, so subclasses must live in this package.
	 */
	abstract void caretUpdated(CodeEditor ed);

}

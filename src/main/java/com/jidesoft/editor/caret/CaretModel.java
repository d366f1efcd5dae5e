/*
 * Turns the Swing caret of a CodeEditor into this package's caret events and line/column
 * positions. The constructor hooks a Swing caret listener that, on every update, sends one
 * CaretEvent with this model as source to each registered listener. getModelPosition reads the
 * caret offset and splits it into a zero-based line and column.
 */
package com.jidesoft.editor.caret;

import com.jidesoft.editor.CodeEditor;

import javax.swing.event.EventListenerList;
import javax.swing.text.BadLocationException;

/**
 * Follows the caret of a CodeEditor and tells its listeners each time it moves.
 */
public class CaretModel {
	private final CodeEditor _editor;
	private final EventListenerList _listenerList = new EventListenerList();

	public CaretModel(CodeEditor editor) {
		_editor = editor;
		// Registered once, in the constructor; there is no step that removes it.
		editor.addCaretListener(new javax.swing.event.CaretListener() {
			public void caretUpdate(javax.swing.event.CaretEvent e) {
				CaretEvent event = new CaretEvent(CaretModel.this);
				for (CaretListener l : _listenerList.getListeners(CaretListener.class)) {
					l.caretUpdated(event);
				}
			}
		});
	}

	/**
	 * Gets the caret's zero-based line and column.
	 */
	public CaretPosition getModelPosition() {
		int offset = _editor.getCaretPosition();
		try {
			int line = _editor.getLineOfOffset(offset);
			return new CaretPosition(line, offset - _editor.getLineStartOffset(line));
		}
		catch (BadLocationException e) {
			// Rethrown unchecked so callers need no try block.
			throw new IllegalStateException(e);
		}
	}

	public void addCaretListener(CaretListener l) {
		_listenerList.add(CaretListener.class, l);
	}

	public void removeCaretListener(CaretListener l) {
		_listenerList.remove(CaretListener.class, l);
	}
}

package com.jidesoft.editor.caret;

import java.util.EventListener;

/**
 * Hears the caret moves of a CaretModel.
 */
public interface CaretListener extends EventListener {
	void caretUpdated(CaretEvent e);
}

package com.jidesoft.editor.status;

import com.jidesoft.editor.CodeEditor;

/**
 * A status bar item that shows a state of the CodeEditor it is attached to.
 */
public interface CodeEditorStatusBarItem {
	/**
	 * Sets the item up; called from the constructor.
	 */
	void initialize();

	/**
	 * Starts following the editor.
	 */
	void registerListener(CodeEditor editor);

	/**
	 * Stops following the editor.
	 */
	void unregisterListener(CodeEditor editor);
}

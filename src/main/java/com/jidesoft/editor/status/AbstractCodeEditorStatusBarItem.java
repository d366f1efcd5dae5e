/*
 * Base for status bar labels tied to one code editor: each constructor calls initialize, and
 * setCodeEditor detaches listeners from the previous editor before storing the new one and
 * attaching to it.
 */
package com.jidesoft.editor.status;

import com.jidesoft.editor.CodeEditor;
import com.jidesoft.status.LabelStatusBarItem;

/**
 * Abstract base class for CodeEditorStatusBarItems.
 *
 */

public abstract class AbstractCodeEditorStatusBarItem extends LabelStatusBarItem implements CodeEditorStatusBarItem {
	
	protected CodeEditor _editor;
	
	public AbstractCodeEditorStatusBarItem() {
		super();
		initialize();
	}

	public AbstractCodeEditorStatusBarItem(String name) {
		super(name);
		initialize();
	}
	
	public CodeEditor getCodeEditor() {
		return _editor;
	}
	
	public void setCodeEditor(CodeEditor ed) {
		if (_editor != null) {
			unregisterListener(_editor);
		}
		_editor = ed;
		
		// A null editor is stored but no listeners are attached.
		if (_editor == null) {
			return;
		}

		registerListener(_editor);
	}
	
}

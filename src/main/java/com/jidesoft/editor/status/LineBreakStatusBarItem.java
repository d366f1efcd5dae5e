/*
 * Shows the editor's line break style as text. registerListener listens for "lineBreakStyle"
 * changes and sets the text at once, and propertyChange keeps it current. A click opens a popup
 * with one LineBreakAction per style.
 */
package com.jidesoft.editor.status;

import com.jidesoft.editor.CodeEditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

/**
 * Shows the editor's line break style; a click offers the styles to choose from.
 */
public class LineBreakStatusBarItem extends AbstractCodeEditorStatusBarItem implements PropertyChangeListener {

	/**
	 * The names of the styles, indexed by CodeEditor's LINE_BREAK_ constants.
	 */
	static final String[] NAMES = {"LF", "CRLF", "CR"};

	public LineBreakStatusBarItem() {
		super();
	}

	public LineBreakStatusBarItem(String name) {
		super(name);
	}

	public void initialize() {
		this.setHorizontalAlignment(SwingConstants.CENTER);
		this.setPreferredWidth(50);
		this.addMouseListener(new MouseAdapter() {
			@Override public void mouseClicked(MouseEvent e) {
				JPopupMenu menu = new JPopupMenu();
				// Rebuilt on every click. The index of each name is its LINE_BREAK_ constant, so
				// index 1 makes the "CRLF" entry.
				for (int style = 0; style < NAMES.length; style++) {
					menu.add(new LineBreakAction(LineBreakStatusBarItem.this, NAMES[style], style));
				}
				// Shown at the click point, in this item's coordinates.
				menu.show(LineBreakStatusBarItem.this, e.getX(), e.getY());
			}
		});
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// The new value is the style int that setLineBreakStyle fires, boxed; it indexes NAMES
		// directly.
		setText(NAMES[(Integer) evt.getNewValue()]);
	}

	public void registerListener(CodeEditor editor) {
		if (editor == null) {
			return;
		}
		// Only "lineBreakStyle" changes reach this item. The text is set here because no event
		// fires for the style already in place.
		editor.addPropertyChangeListener("lineBreakStyle", this);
		setText(NAMES[editor.getLineBreakStyle()]);
	}

	public void unregisterListener(CodeEditor editor) {
		if (editor == null) {
			return;
		}
		// Mirrors registration; a null editor is ignored on both sides.
		editor.removePropertyChangeListener("lineBreakStyle", this);
	}
}

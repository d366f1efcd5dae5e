/*
 * Shows whether a code editor is editable as an icon, and toggles editability on a double click.
 * Registration listens for the editor's "editable" property and sets the icon at once. Each change
 * passes the new value to updateIcon, which picks the editable icon (null by default, so no icon)
 * or else the read-only icon, falling back to LOCK.
 */
package com.jidesoft.editor.status;

import com.jidesoft.editor.CodeEditor;
import com.jidesoft.editor.CodeEditorIconsFactory;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.SwingConstants;

public class EditableStatusBarItem extends AbstractCodeEditorStatusBarItem implements PropertyChangeListener, MouseListener {
	
	public static final Icon LOCK = CodeEditorIconsFactory.getImageIcon("icons/status_lock.png");

	private Icon readOnlyIcon = null;
	private Icon editableIcon = null;
	
	public EditableStatusBarItem() {
		super();
	}

	public EditableStatusBarItem(String name) {
		super(name);
	}

	public void initialize() {
		this.setHorizontalAlignment(SwingConstants.CENTER);
		// Sizes the item to the icon plus 8 pixels, so a 16-pixel icon gives a 24-pixel item.
		this.setPreferredWidth(LOCK.getIconWidth() + 8);
		this.addMouseListener(this);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Only double clicks toggle; the icon then updates through the property listener, not
		// here.
		if (e.getClickCount() == 2) {
			CodeEditor ed = getCodeEditor();
			
			ed.setEditable(!ed.isEditable());
		}
	}

	@Override
	public void mousePressed(MouseEvent e) { 
		
	}
	@Override
	public void mouseReleased(MouseEvent e) { }
	@Override
	public void mouseEntered(MouseEvent e) { }
	@Override
	public void mouseExited(MouseEvent e) { }
		
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Any new value other than Boolean.TRUE, including null, is treated as read-only.
		boolean editable = Boolean.TRUE.equals(evt.getNewValue());
		updateIcon(editable);
	}

	private void updateIcon(boolean editable) {
		Icon icon = null;
		if (editable) {
			// No icon when editable unless one is set
			icon = getEditableIcon();
		} else {
			// Show the LOCK icon when not editable unless a read-only icon is set
			icon = getReadOnlyIcon() != null ? getReadOnlyIcon() : LOCK;
		}
		setIcon(icon);
	}

	public void registerListener(CodeEditor editor) {
		if (editor == null) {
			return;
		}
		editor.addPropertyChangeListener("editable", this);
		updateIcon(editor.isEditable());
	}

	public void unregisterListener(CodeEditor editor) {
		if (editor == null) {
			return;
		}
		editor.removePropertyChangeListener("editable", this);
	}

	public Icon getReadOnlyIcon() {
		return readOnlyIcon;
	}

	/**
	 * Setting an icon does not refresh the one shown; it appears on the next editable change or
	 * registration.
	 */
	public void setReadOnlyIcon(Icon readOnlyIcon) {
		this.readOnlyIcon = readOnlyIcon;
	}

	public Icon getEditableIcon() {
		return editableIcon;
	}

	public void setEditableIcon(Icon editableIcon) {
		this.editableIcon = editableIcon;
	}
	
}

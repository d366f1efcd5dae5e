package com.jidesoft.editor;

import com.jidesoft.icons.IconsFactory;

import javax.swing.ImageIcon;

/**
 * Loads the code editor's images, by paths relative to this class.
 */
public class CodeEditorIconsFactory {
	public static ImageIcon getImageIcon(String name) {
		return IconsFactory.getImageIcon(CodeEditorIconsFactory.class, name);
	}
}

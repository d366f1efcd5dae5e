/*
 * Holds classpath-relative icon paths for keyboard and mouse shortcuts, grouped by use in a
 * renderer or a menu. It loads these icons through IconsFactory, relative to this class.
 */
package com.jidesoft.shortcut;

import com.jidesoft.icons.IconsFactory;

import javax.swing.ImageIcon;

class ShortcutIconsFactory {
    public static class Renderer {
        public static final String KEYBOARD = "icons/keyboard.png";
        public static final String MOUSE = "icons/mouse.png";
    }

    public static class Menu {
        public static final String KEYBOARD = "icons/keyboard_menu.png";
        public static final String MOUSE = "icons/mouse_menu.png";
    }

    public static ImageIcon getImageIcon(String name) {
        ImageIcon icon = null;
        // A null name returns null without calling IconsFactory.
        if (name != null) {
            icon = IconsFactory.getImageIcon(ShortcutIconsFactory.class, name);
        }
        return icon;
    }

    // Generates an HTML page listing the icons of this factory.
    public static void main(String[] s) {
        IconsFactory.generateHTML(ShortcutIconsFactory.class);
    }


}

package com.jidesoft.icons;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Loads the images that lie beside a class, as the icons factories of the packages name them.
 */
public class IconsFactory {
    /**
     * Gets the image at the path relative to the class.
     *
     * @param clazz    the class the path is relative to
     * @param fileName the path of the image
     * @return the icon, or null if there is no such image.
     */
    public static ImageIcon getImageIcon(Class<?> clazz, String fileName) {
        URL url = clazz.getResource(fileName);
        return url == null ? null : new ImageIcon(url);
    }

    /**
     * Prints an HTML page that lists the image paths held by the static String fields of the class's
     * nested classes, each with its image.
     *
     * @param clazz the icons factory class
     */
    public static void generateHTML(Class<?> clazz) {
        StringBuilder buf = new StringBuilder("<html><body><h1>").append(clazz.getName()).append("</h1>\n<table>\n");
        for (Class<?> nested : clazz.getDeclaredClasses()) {
            for (Field field : nested.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                    try {
                        String path = (String) field.get(null);
                        buf.append("<tr><td>").append(nested.getSimpleName()).append('.').append(field.getName())
                                .append("</td><td>").append(path).append("</td><td><img src=\"")
                                .append(clazz.getResource(path)).append("\"></td></tr>\n");
                    }
                    catch (IllegalAccessException e) {
                        // public fields are always readable
                    }
                }
            }
        }
        System.out.println(buf.append("</table></body></html>"));
    }
}

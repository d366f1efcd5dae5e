package com.jidesoft.utils;

/**
 * Utilities for HTML text.
 */
public class HtmlUtils {
    /**
     * Makes a text fit inside another HTML text: a text that is itself wrapped in &lt;html&gt; and
     * &lt;/html&gt; loses those tags; any other text stays as it is, and null gives "".
     *
     * @param text the text
     * @return the text to embed.
     */
    public static String formatHtmlSubString(String text) {
        if (text == null) {
            return "";
        }
        String lower = text.toLowerCase();
        if (lower.startsWith("<html>") && lower.endsWith("</html>")) {
            return text.substring("<html>".length(), text.length() - "</html>".length());
        }
        return text;
    }
}

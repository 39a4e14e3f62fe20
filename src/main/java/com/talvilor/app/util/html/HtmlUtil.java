/*
 * Wraps text in an HTML font tag with a color, for display as styled rich text.
 */
package com.talvilor.app.util.html;

public class HtmlUtil {

    public static String parseColor(String string, String color) {
        return "<font color=" + color + ">" + string + "</font>";
    }

    public static String parseRed(String string) {
        return parseColor(string, "#F10000");
    }

    /**
     * Statuses -1, 0, 1 and 2 each get their own color; any other status falls back to the same
     * red that parseRed uses.
     */
    public static String parseOrderColor(String string, int status) {
        String color;
        switch (status) {
            case -1:
                color = "#ff9946";
                break;
            case 0:
                color = "#f41212";
                break;
            case 1:
                color = "#3dacfe";
                break;
            case 2:
                color = "#0cbb67";
                break;
            default:
                color = "#F10000";
        }
        return parseColor(string, color);
    }
}

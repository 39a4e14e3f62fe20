// Stand-in for com.dlit.tool.util.bossonz.TextUtils of the maker's helper library (not available).
package com.dlit.tool.util.bossonz;

public class TextUtils {

    /**
     * True for null or length 0. Whitespace is not trimmed.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }
}

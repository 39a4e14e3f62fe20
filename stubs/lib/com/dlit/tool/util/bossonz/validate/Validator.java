// Stand-in for com.dlit.tool.util.bossonz.validate.Validator of the maker's helper library (not available).
package com.dlit.tool.util.bossonz.validate;

import java.util.regex.Pattern;

public class Validator {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A mainland China mobile number: 11 digits, "1" then 3-9.
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}

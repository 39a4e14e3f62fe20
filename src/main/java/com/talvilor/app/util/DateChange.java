package com.talvilor.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateChange {

    /**
     * Milliseconds since 1970 of a date written in pattern, in the phone's time zone; 0 when it
     * is null or does not match the pattern.
     */
    public static long dateTimeStamp(String date, String pattern) {
        if (date == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}

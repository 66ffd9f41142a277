// Stand-in for com.mb.hylibrary (the maker's library, not served): date parsing and formatting.
package com.mb.hylibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class MyDateUtils {
    public static final String dateFormat = "yyyy-MM-dd";
    public static final String dateFormat2 = "yyyy-MM-dd";
    public static final String dateTimeFormat2 = "yyyy-MM-dd HH:mm:ss";

    private MyDateUtils() {
    }

    /**
     * Null when the text does not fit the pattern.
     */
    public static Date dateStringToDate(String text, String pattern) {
        try {
            return str2DateFormat(text, pattern);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date str2DateFormat(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
    }

    public static Date addMonthWithDate(Date date, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    public static String dateToDateString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatShortFormat(Calendar calendar, String pattern) {
        return dateToDateString(calendar.getTime(), pattern);
    }
}

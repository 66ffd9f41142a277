/*
 * Formats numbers for display, with fixed decimals in a US locale and null read as zero.
 */
package com.tormevio.artplanet.utils;

import java.util.Locale;

/**
 * Numbers as shown and stored by the screens. A null bean field shows as zero.
 */
public class StringUtils {

    /**
     * Two decimals with a point and no grouping, e.g. 8 gives "8.00", so the text parses back.
     */
    public static String formatDouble(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    public static String formatDouble(Double value) {
        // A null value gives "0.00".
        return formatDouble(value == null ? 0 : value.doubleValue());
    }

    public static String formatString(Integer value) {
        // A null value gives "0", and 12 gives "12".
        return String.valueOf(value == null ? 0 : value.intValue());
    }
}

/*
 * Wraps the JDK number parsers so that unparsable text becomes the checked FormatException, whose
 * message carries the offending text.
 */
package me.belbevio.economybooster.utils;

/**
 * Number parsing that fails with a checked FormatException, which the commands catch.
 */
public class CastUtils {

    private CastUtils() { }

    public static int toInt(String string) throws FormatException {
        try {
            // Integer.parseInt accepts a leading sign, so "-1" parses. Values outside the int
            // range are rejected and also become FormatException.
            return Integer.parseInt(string);
        } catch (NumberFormatException e) {
            throw new FormatException(string);
        }
    }

    public static long toLong(String string) throws FormatException {
        try {
            return Long.parseLong(string);
        } catch (NumberFormatException e) {
            throw new FormatException(string);
        }
    }

    public static double toDouble(String string) throws FormatException {
        try {
            // Double.parseDouble also accepts forms such as "1e3", "NaN" and "Infinity", which
            // come back as numbers.
            return Double.parseDouble(string);
        } catch (NumberFormatException e) {
            throw new FormatException(string);
        }
    }

    public static class FormatException extends Exception {

        public FormatException(String value) {
            super("Invalid value: " + value);
        }
    }
}

/*
 * Static amount helpers that mostly forward to StringUtils: rounding, formatting with a set number
 * of decimals, parsing typed text and checking it. The formatting variants differ only in name,
 * except formatNumber, which calls a StringUtils method of its own, and formatText, which just
 * calls toString. isValidAmount and the zero padding are worked out here.
 */
package com.fenmelor.pic.util;

/** Amounts: rounding, reading what the user typed, and showing them the Argentine way (see StringUtils). */
public final class NumberUtils {
    private NumberUtils() {
    }

    /**
     * Two decimals unless places is given; the rounding rule is StringUtils.round's.
     */
    public static double round(Double value) { return StringUtils.round(value, 2); }
    public static double round(Double value, int places) { return StringUtils.round(value, places); }
    public static double roundTo(Double value, int places) { return StringUtils.round(value, places); }

    /** An amount ready to show: 2 decimals and no "-0". */
    public static double normalize(Double value) {
        double d = StringUtils.round(value, 2);
        // In Java -0.0 == 0.0 is true, so a negative zero left by rounding is replaced by positive
        // 0.0.
        return d == 0.0 ? 0.0 : d;
    }

    public static String format(Object value) { return StringUtils.formatDecimal(value, 2); }
    public static String format(Object value, int decimals) { return StringUtils.formatDecimal(value, decimals); }
    public static String formatDecimal(Object value) { return StringUtils.formatDecimal(value, 2); }
    public static String formatDecimal(Object value, int decimals) { return StringUtils.formatDecimal(value, decimals); }
    public static String formatCurrency(Object value) { return StringUtils.formatDecimal(value, 2); }
    public static String formatAmount(Object value) { return StringUtils.formatDecimal(value, 2); }
    public static String formatNumber(Object value) { return StringUtils.formatNumber(value); }
    public static String formatPrecio(Object value) { return StringUtils.formatDecimal(value, 2); }
    public static String formatPrice(Object value) { return StringUtils.formatDecimal(value, 2); }
    /**
     * null gives an empty string rather than "null".
     */
    public static String formatText(Object value) { return value == null ? "" : value.toString(); }

    /** Typed text ("1.234,5" or "1234.5") as a number; 0 when it is not one. */
    public static double parse(String s) { return StringUtils.parseDouble(s); }
    public static double parseAmount(String s) { return StringUtils.parseDouble(s); }
    public static double parseDouble(String s) { return StringUtils.parseDouble(s); }
    public static double stringToDouble(String s) { return StringUtils.parseDouble(s); }
    public static double toNumber(Object value) { return StringUtils.parseDouble(value); }

    public static boolean isNumeric(String s) { return StringUtils.isNumeric(s); }
    public static boolean isNumber(String s) { return StringUtils.isNumeric(s); }
    public static boolean isValidNumber(String s) { return StringUtils.isNumeric(s); }
    public static boolean isInteger(String s) { return StringUtils.esEntero(s); }

    /** A non-negative amount as typed, with either decimal separator. */
    public static boolean isValidAmount(String s) {
        // Digits with an optional decimal part, or a separator followed by digits: "12", "12.",
        // "12,5" and ".5" pass; "-1", "1.234,5" and empty text fail.
        return s != null && s.trim().matches("\\d+([.,]\\d*)?|[.,]\\d+");
    }

    public static String[] split(String s, char c) { return StringUtils.split(s, c); }

    public static String leftPadZeros(String s, int length) {
        // Zeros go in front until the length is reached: ("42", 5) gives "00042"; longer text is
        // returned as it is, and null counts as empty.
        StringBuilder sb = new StringBuilder(s == null ? "" : s);
        while (sb.length() < length) sb.insert(0, '0');
        return sb.toString();
    }

    /**
     * A null value gives length zeros.
     */
    public static String fillZeros(Object value, int length) { return leftPadZeros(value == null ? "" : value.toString(), length); }
}

/*
 * Formats amounts with es-AR symbols, reads them back from numbers or text, splits and joins text,
 * checks numeric input and Base64-encodes strings. Most public methods are aliases of round,
 * formatDecimal, isNumeric, esEntero, split, replaceNewLines or joinParts, so a rule changed in
 * one of those reaches every alias. The class holds no state.
 */
package com.fenmelor.pic.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import android.util.Base64;

/** Text helpers: amounts shown the Argentine way (1.234,56), splitting, checks, encoding. */
public final class StringUtils {
    private StringUtils() {
    }

    // ---- numbers
    public static double round(Double value, int places) {
        // Null becomes 0.0, while NaN and infinities come back unchanged, because
        // BigDecimal.valueOf throws NumberFormatException on them.
        if (value == null || value.isNaN() || value.isInfinite()) return value == null ? 0.0 : value;
        // BigDecimal.valueOf goes through Double.toString, so round(2.675, 2) gives 2.68, not the
        // 2.67 the binary value would round to.
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    public static double roundTo(Double value, int places) { return round(value, places); }
    public static double redondear(Double value, int places) { return round(value, places); }

    /** A number (or numeric text) with grouping and the given decimals: 1234.5 -> "1.234,50". */
    public static String formatDecimal(Object value, int decimals) {
        StringBuilder p = new StringBuilder("#,##0");
        if (decimals > 0) p.append('.');
        for (int i = 0; i < decimals; i++) p.append('0');
        DecimalFormat f = new DecimalFormat(p.toString(), new DecimalFormatSymbols(new Locale("es", "AR")));
        // HALF_UP replaces DecimalFormat's default HALF_EVEN: 0.125 with 2 decimals prints "0,13",
        // not "0,12".
        f.setRoundingMode(RoundingMode.HALF_UP);
        // Text goes through parseDouble, so "1.234,5" formats like 1234.5 and unreadable text
        // prints as "0,00".
        return f.format(parseDouble(value));
    }

    public static String formatDecimal(Object value) { return formatDecimal(value, 2); }
    public static String formatDecimals(Object value, int decimals) { return formatDecimal(value, decimals); }
    public static String formatNullableDecimal(Object value, int decimals) { return value == null ? "" : formatDecimal(value, decimals); }
    public static String formatAmount(Object value) { return formatDecimal(value, 2); }
    public static String formatMonto(Object value) { return formatDecimal(value, 2); }
    public static String formatMoney(Object value) { return formatDecimal(value, 2); }
    public static String formatPrecio(Object value) { return formatDecimal(value, 2); }
    /** A price as the article lists parse it back: plain decimal, two places, 1150 -> "1150.00". */
    public static String formatPrice(Object value) { return BigDecimal.valueOf(parseDouble(value)).setScale(2, RoundingMode.HALF_UP).toPlainString(); }
    public static String formatear(Object value) { return formatDecimal(value, 2); }
    /**
     * Only Integer and Long lose the decimals: 1500 gives "1.500", while 1500.0 gives "1.500,00".
     */
    public static String formatNumber(Object value) { return formatDecimal(value, value instanceof Integer || value instanceof Long ? 0 : 2); }
    public static String format(Object value) { return formatDecimal(value, 2); }

    /** Byte count as B, KB or MB. */
    public static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + " B";
        return bytes < 1024 * 1024 ? formatDecimal(bytes / 1024.0, 1) + " KB" : formatDecimal(bytes / 1048576.0, 1) + " MB";
    }

    public static String formatBytes(long bytes) { return formatSize(bytes); }

    /** Number or numeric text ("1.234,5" or "1234.5") as a double; 0 when it is neither. */
    public static double parseDouble(Object value) {
        if (value == null) return 0.0;
        if (value instanceof Number) return ((Number) value).doubleValue();
        String s = value.toString().trim();
        // A comma marks es-AR text, and every dot is then dropped: "1.234,5" reads as 1234.5, but
        // "1.234" without a comma reads as 1.234.
        if (s.contains(",")) s = s.replace(".", "").replace(',', '.');
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            // Blank or non-numeric text gives 0.0, the same as "0", and isNumeric is the check
            // that tells them apart.
            return 0.0;
        }
    }

    public static boolean isNumeric(String s) {
        if (s == null || s.trim().isEmpty()) return false;
        try {
            // This uses Java number syntax only, so es-AR text such as "1,5" is not numeric here,
            // although parseDouble reads it.
            Double.parseDouble(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean esNumero(String s) { return isNumeric(s); }
    public static boolean isValidNumber(String s) { return isNumeric(s); }

    public static boolean esEntero(String s) {
        // Only an optional minus and digits match, so "+5", "1.0" and "" fail, and no range is
        // checked.
        return s != null && s.trim().matches("-?\\d+");
    }

    public static boolean isInteger(String s) { return esEntero(s); }
    public static boolean isNotEmpty(String s) { return s != null && !s.trim().isEmpty(); }

    /** pieces of a combo as (packs, loose units). */
    public static IntPair splitComboQuantity(int pieces, int pack) {
        // A pack of 0 or less counts every piece as loose, and 17 pieces with a pack of 6 give (2,
        // 5).
        return pack <= 0 ? new IntPair(0, pieces) : new IntPair(pieces / pack, pieces % pack);
    }

    // ---- splitting and joining
    /** Splits on the character, keeping empty fields; null gives an empty array. */
    public static String[] split(String s, char c) {
        if (s == null) return new String[0];
        List<String> parts = new ArrayList<>();
        int start = 0;
        // The loop runs on indexOf because String.split drops trailing empty fields: "a;;b;" on
        // ';' gives ["a", "", "b", ""].
        for (int i = s.indexOf(c); i >= 0; i = s.indexOf(c, start)) {
            parts.add(s.substring(start, i));
            start = i + 1;
        }
        parts.add(s.substring(start));
        return parts.toArray(new String[0]);
    }

    public static String[] splitOnChar(String s, char c) { return split(s, c); }
    public static List<String> splitToList(String s, char c) { return new ArrayList<>(Arrays.asList(split(s, c))); }

    public static int indexOf(String[] array, String value) {
        return array == null ? -1 : Arrays.asList(array).indexOf(value);
    }

    /** Ids as an SQL IN list: (1,2,3). */
    public static String formatearListaIn(Collection<?> ids) {
        StringBuilder sb = new StringBuilder("(");
        // A comma goes before every id once something follows the parenthesis. Ids print through
        // toString without quotes, and an empty collection gives "()".
        for (Object id : ids) sb.append(sb.length() > 1 ? "," : "").append(id);
        return sb.append(')').toString();
    }

    public static String joinLines(Collection<String> lines) {
        StringBuilder sb = new StringBuilder();
        for (String l : lines) sb.append(l);
        return sb.toString();
    }

    /** The non-empty messages, one paragraph each. */
    public static String joinMessages(String... messages) {
        StringBuilder sb = new StringBuilder();
        // Null and blank messages are skipped, and the blank line goes only between the kept ones.
        for (String m : messages) if (isNotEmpty(m)) sb.append(sb.length() > 0 ? "\n\n" : "").append(m);
        return sb.toString();
    }

    /** Line breaks kept (keep) or turned into spaces; null gives "". */
    public static String replaceNewLines(String s, boolean keep) {
        if (s == null) return "";
        // A backslash followed by n in the text becomes a real break with keep, or a space
        // otherwise. Runs of real CR/LF then collapse into one space.
        return keep ? s.replace("\\n", "\n") : s.replace("\\n", " ").replaceAll("[\\r\\n]+", " ").trim();
    }

    /** An observation for a dialog (multiline) or for a one-block card. */
    public static String formatObservation(String s, boolean multiline) { return replaceNewLines(s, multiline).trim(); }

    public static String quitarTildes(String s) {
        // NFD splits each accented letter into a base letter and a combining mark, and \p{M} drops
        // the marks, so "canción" becomes "cancion". Null stays null.
        return s == null ? null : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    public static String normalizarCodigo(String s) { return s == null ? "" : s.trim(); }

    public static String getRoleAndEmailForDrawer(String role, String email) { return joinParts(role, email); }
    public static String getOrganizationAndUserForDrawer(String organization, String user) { return joinParts(organization, user); }

    private static String joinParts(String a, String b) {
        // ("Admin", null) gives "Admin". When a is blank, b comes back as given, or "" when it is
        // null.
        return isNotEmpty(a) && isNotEmpty(b) ? a + " - " + b : isNotEmpty(a) ? a : b == null ? "" : b;
    }

    // ---- stored secrets (licence, PIN, exported data)
    public static String encode(String s) { return s == null ? null : encode(s.getBytes(StandardCharsets.UTF_8)); }
    /**
     * NO_WRAP keeps the output on one line. Decode uses the same flag and UTF-8, so text
     * round-trips.
     */
    public static String encode(byte[] data) { return Base64.encodeToString(data, Base64.NO_WRAP); }
    public static String decode(String s) { return s == null ? null : new String(Base64.decode(s, Base64.NO_WRAP), StandardCharsets.UTF_8); }
}

package com.fenmelor.pic.util;

/**
 * Utilidades para hexadecimal y otra serie de las viejas conversiones
 * entre los strings de bytes, etc.
 *
 */
public final class HexUtils {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Convierte un array de bytes al string hexadecimal
     *
     * @param bs bytes, no {@code null}
     * @return {@code bs} en hexadecimal, no {@code null}
     */
    public static char[] toHex(byte[] bs) {
        char[] cs = new char[bs.length * 2];
        for (int i = 0, j = 0; i < bs.length; i++) {
            // Maps a signed byte to 0..255, e.g. -1 becomes 255, which is written as "ff".
            int n = (bs[i] + 256) % 256; // unsigned byte to positive int
            // High nibble first, lowercase digits, two chars per byte.
            cs[j++] = HEX_DIGITS[n >> 4];
            cs[j++] = HEX_DIGITS[n & 0xF];
        }
        return cs;
    }

    /**
     * Convierte un string hexadecimal a un array de bytes. Opuesto a {@link #toHex(byte[])}.
     *
     * @param s hexadecimal, no {@code null}
     * @return los bytes correspondientes, no {@code null}
     */
    public static byte[] fromHex(String s) {
        char[] cs = s.toCharArray();
        return fromHexChars(cs);
    }

    /**
     * Como {@link #fromHex(String)} pero toma un array en lugar
     * de un String.
     *
     * @param cs hex char array, assumed to be even length
     * @return byte array
     */
    public static byte[] fromHexChars(char[] cs) {
        // One byte per pair of chars; with odd length the last char is ignored.
        byte[] bs = new byte[cs.length / 2];
        for (int i = 0, j = 0; j < bs.length; j++) {
            int a = Character.digit(cs[i++], 16);
            int b = Character.digit(cs[i++], 16);
            int c = (a << 4) | b;
            // Maps 128..255 back to negative bytes, e.g. "ff" gives 255 and then -1, so
            // fromHex(toHex(b)) returns the same bytes.
            bs[j] = (byte) ((c > 127) ? c - 256 : c);
        }
        return bs;
    }
}

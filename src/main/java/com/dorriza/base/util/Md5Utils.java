/*
 * Hashes a string with MD5 and returns the result as lowercase hex, two characters per byte, so a
 * 16-byte digest becomes 32 characters.
 */
package com.dorriza.base.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static String md5(String source) {
        return toHex(digest(source, "MD5"));
    }

    private static String toHex(byte[] data) {
        final char[] buffer = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xff turns a negative byte into the range 0 to 255, so both indexes
            // stay in range; for example, byte -1 becomes 255 and is written "ff".
            int b = data[i] & 0xff;
            buffer[i * 2] = HEX_DIGITS[b >>> 4];
            buffer[i * 2 + 1] = HEX_DIGITS[b & 0xf];
        }
        return new String(buffer);
    }

    private static byte[] digest(String source, String algorithm) {
        // If the algorithm is unavailable, this empty array is returned, and md5 then yields an
        // empty string.
        byte[] result = new byte[0];
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            // getBytes uses the platform default charset to turn the text into bytes.
            digest.update(source.getBytes());
            result = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }
}

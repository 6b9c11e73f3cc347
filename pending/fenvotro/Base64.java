/*
 * Holds the standard Base64 alphabet (A–Z, a–z, 0–9, '+' and '/') as a byte array, filled once at
 * class load.
 */
package fenvotro;

import app.support.UtilityHub;

public abstract class Base64 {
    public static final byte[] alphabet;

    static {
        ByteString EMPTY = ByteString.EMPTY;
        // Index i gives the character for the 6-bit value i, so 0 is 'A', 26 is 'a' and 63 is '/'.
        alphabet = UtilityHub.toByteString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        UtilityHub.toByteString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}

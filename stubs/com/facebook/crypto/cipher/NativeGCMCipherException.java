/*
 * Stand-in for Facebook Conceal's com.facebook.crypto.cipher.NativeGCMCipherException (see Crypto.java): a ciphertext
 * whose GCM tag does not verify under the key and entity.
 */
package com.facebook.crypto.cipher;

public class NativeGCMCipherException extends Exception {
    public NativeGCMCipherException(String message) {
        super(message);
    }
}

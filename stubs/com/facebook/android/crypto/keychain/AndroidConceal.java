/*
 * Stand-in for Facebook Conceal's com.facebook.android.crypto.keychain.AndroidConceal (see
 * com/facebook/crypto/Crypto.java): the one holder of the crypto library.
 */
package com.facebook.android.crypto.keychain;

import com.facebook.crypto.util.NativeCryptoLibrary;

public class AndroidConceal {
    private static final AndroidConceal INSTANCE = new AndroidConceal();

    public final NativeCryptoLibrary nativeLibrary = () -> { };

    public static AndroidConceal get() {
        return INSTANCE;
    }
}

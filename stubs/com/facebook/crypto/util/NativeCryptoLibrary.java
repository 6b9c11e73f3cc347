/*
 * Stand-in for Facebook Conceal's com.facebook.crypto.util.NativeCryptoLibrary (see Crypto.java): the stand-in's
 * cipher is the JDK's, so there is no native library to load.
 */
package com.facebook.crypto.util;

public interface NativeCryptoLibrary {
    void ensureCryptoLoaded();
}

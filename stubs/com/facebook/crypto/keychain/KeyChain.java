/*
 * Stand-in for Facebook Conceal's com.facebook.crypto.keychain.KeyChain (see Crypto.java): where a Crypto gets its key
 * and fresh IVs.
 */
package com.facebook.crypto.keychain;

public interface KeyChain {
    byte[] getCipherKey();

    byte[] getNewIV();
}

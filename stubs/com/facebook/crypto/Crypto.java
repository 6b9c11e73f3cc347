/*
 * Stand-in for Facebook Conceal 1.1.3's com.facebook.crypto.Crypto: Conceal's cipher is a native library built for
 * Android only, which won't load on the host JVM. This one writes Conceal's GCM layout with the JDK's AES/GCM: a
 * version byte and the cipher id, the IV, the ciphertext, then the tag; the header and the entity are the
 * authenticated data, so a ciphertext opens only under the entity it was written with.
 */
package com.facebook.crypto;

import com.facebook.crypto.cipher.NativeGCMCipherException;
import com.facebook.crypto.keychain.KeyChain;
import com.facebook.crypto.util.NativeCryptoLibrary;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {
    private static final byte VERSION = 1;

    /** Conceal's GCM algorithm holder, with the configuration it was made with. */
    public static final class Algorithm {
        public final CryptoConfig config;

        Algorithm(CryptoConfig config) {
            this.config = config;
        }
    }

    public final Algorithm algorithm;
    private final KeyChain keyChain;

    public Crypto(KeyChain keyChain, NativeCryptoLibrary nativeLibrary, CryptoConfig config) {
        nativeLibrary.ensureCryptoLoaded();
        this.keyChain = keyChain;
        this.algorithm = new Algorithm(config);
    }

    private Cipher cipher(int mode, byte[] iv, Entity entity) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, new SecretKeySpec(keyChain.getCipherKey(), "AES"),
                    new GCMParameterSpec(algorithm.config.tagLength * 8, iv));
            cipher.updateAAD(new byte[] {VERSION, algorithm.config.cipherId});
            cipher.updateAAD(entity.getBytes());
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public OutputStream getCipherOutputStream(OutputStream out, Entity entity) throws IOException {
        byte[] iv = keyChain.getNewIV();
        out.write(VERSION);
        out.write(algorithm.config.cipherId);
        out.write(iv);
        return new CipherOutputStream(out, cipher(Cipher.ENCRYPT_MODE, iv, entity));
    }

    public InputStream getCipherInputStream(InputStream in, Entity entity) throws IOException, NativeGCMCipherException {
        int version = in.read();
        int cipherId = in.read();
        if (version != VERSION || cipherId != algorithm.config.cipherId) {
            throw new IOException("Unexpected crypto version " + version + " or cipher id " + cipherId);
        }
        byte[] iv = new byte[algorithm.config.ivLength];
        if (in.readNBytes(iv, 0, iv.length) != iv.length) {
            throw new IOException("Ciphertext too short");
        }
        byte[] body = in.readAllBytes();
        try {
            return new ByteArrayInputStream(cipher(Cipher.DECRYPT_MODE, iv, entity).doFinal(body));
        } catch (AEADBadTagException e) {
            throw new NativeGCMCipherException("The GCM tag does not verify");
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}

package com.eltavex.herry.clustery;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encoding of the requests, replies and saved preferences: AES-GCM under a key derived from the
 * given key string, a random 12-byte IV in front, the whole as Base64 text. The server uses this
 * same class. A wrong key or damaged text fails the GCM check, and _decrypt2 then returns null.
 */
public class TD {
    /**
     * Shared generator for the IVs. A fresh random IV per message keeps GCM from reusing a nonce
     * under the same key.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * SHA-256 of the UTF-8 key string gives 32 bytes, so the cipher is AES-256 whatever the length
     * of the key string.
     */
    private static SecretKeySpec key(String key) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }

    /**
     * Null text gives null. Any cipher failure is thrown as IllegalStateException, not returned.
     */
    public static String _encrypt2(String text, String key) {
        if (text == null) return null;
        try {
            // 12 bytes is the standard GCM IV size, and _decrypt2 expects exactly 12 bytes in
            // front.
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(key), new GCMParameterSpec(128, iv));
            byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // The layout is IV, then ciphertext, then the 16-byte tag. Example: 5 bytes of text
            // give 12 + 5 + 16 = 33 bytes, which is 44 Base64 characters.
            byte[] all = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, all, iv.length, body.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns null on null text, bad Base64, fewer than 12 bytes, a wrong key or a failed tag
     * check. It never throws.
     */
    public static String _decrypt2(String text, String key) {
        if (text == null) return null;
        try {
            // Surrounding whitespace or a trailing newline from the server is removed before
            // decoding.
            byte[] all = Base64.getDecoder().decode(text.trim());
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV, and the rest, ciphertext plus tag, is checked and
            // decrypted.
            cipher.init(Cipher.DECRYPT_MODE, key(key), new GCMParameterSpec(128, all, 0, 12));
            return new String(cipher.doFinal(all, 12, all.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Building a helper replaces the static key for every later decrypt call, so one must be built
 * before decrypting. decrypt Base64-decodes the text, runs AES decryption under that key and reads
 * the resulting bytes as UTF-8.
 */
package com.unionpay.tsmservice.mi;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts what the TSM service sends: Base64 text of AES cipher bytes under the session key
 * (Constants.sessionKey) given to the helper of the current session.
 */
final class CryptoHelper {
    private static SecretKeySpec sSessionKey;

    CryptoHelper(byte[] sessionKey) {
        sSessionKey = new SecretKeySpec(sessionKey, "AES");
    }

    static String decrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sSessionKey);
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            // Any cipher failure, such as a wrong key or bad padding, becomes an unchecked
            // exception that keeps the cause.
            throw new IllegalArgumentException("result cannot be decrypted", e);
        }
    }
}

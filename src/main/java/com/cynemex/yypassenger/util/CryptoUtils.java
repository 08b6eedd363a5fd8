package com.cynemex.yypassenger.util;

import android.util.Base64;

import com.cynemex.yypassenger.cartype.AppConfig;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the login fields (mobile, code) for the server: AES/ECB/PKCS5Padding keyed with the
 * 16 bytes of MD5(app secret), as Base64 without line breaks.
 */
public class CryptoUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encrypt(String text) {
        try {
            // MD5 yields 16 bytes, so this is AES-128; the key is derived on every call.
            byte[] key = MessageDigest.getInstance("MD5").digest(AppConfig.appSecret.getBytes(UTF8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            // NO_WRAP keeps the output on one line. An 11-digit mobile is 11 bytes, padded to one
            // 16-byte block: 24 Base64 characters.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Turns checked crypto failures into an unchecked one for callers.
            throw new IllegalStateException(e);
        }
    }
}

package com.bumptech.glide;

import android.content.Context;
import android.util.Base64;

import org.koin.java.KoinJavaComponent;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's own response-decryption helper (a shrinker placed it under Glide's package; it is not
 * Glide). Bodies are standard Base64 of AES/CBC/PKCS5Padding ciphertext of UTF-8 JSON; the key is
 * the UTF-8 bytes of the shared key string (16 bytes) and the IV is the same 16 bytes.
 */
public final class c {

    private c() {
    }

    /**
     * Decrypts a whole response body. Returns "" when the text is not ciphertext under this key,
     * so the caller parses the text as it came.
     */
    public static String k(String text, String key) {
        try {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
            byte[] plain = cipher.doFinal(Base64.decode(text.trim(), Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** The application's context (resources and colours outside a view). */
    public static Context m() {
        return KoinJavaComponent.get(Context.class);
    }
}

package com.ralterix.android.repository.network.api.converter;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decryption of the backend's responses. Bodies are standard Base64 of AES/CBC/PKCS5Padding
 * ciphertext of UTF-8 JSON; the key is the UTF-8 bytes of the shared key string (16 bytes) and the
 * IV is the same 16 bytes.
 */
public final class AESUtils {

    private AESUtils() {
    }

    /**
     * Decrypts a whole response body. Returns "" when the text is not ciphertext under this key,
     * so the caller parses the text as it came.
     */
    public static String decrypt(String text, String key) {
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
}

package jp.co.calsazo.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing used for request signatures.
 */
public class SecurityUtils {

    /**
     * MD5 of the UTF-8 bytes of text, as 32 lowercase hex characters.
     */
    public static String encryption(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is always present on Android.
            throw new IllegalStateException(e);
        }
    }
}

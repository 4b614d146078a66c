/*
 * Turns Base64 text back into a UTF-8 string with AES in CBC mode and PKCS5 padding. The key comes
 * from PBKDF2-HMAC-SHA1 over a fixed passphrase and salt with 1000 iterations, and the IV is a
 * fixed string. The key is derived again on every call.
 */
package brivotia.revenue.app.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptUtils {


    private static final String passPhrase = "YOUR_PASSPHRASE";
    private static final String initVector = "pemgail9uzpgzl88";
    private static final String saltString = "123456789";
    /**
     * This is a bit count and becomes the PBKDF2 output length, so 256 gives an AES-256 key.
     */
    private static final int keySize = 256;    //can be 128, 192 or 256



    public static String decryptString(String cipherText) throws Exception {

        // The IV string must encode to exactly 16 bytes, the AES block size, or cipher.init
        // throws.
        byte[] iv = initVector.getBytes(StandardCharsets.UTF_8);
        byte[] encrypted = Base64.decode(cipherText, Base64.DEFAULT);
        byte[] salt = saltString.getBytes(StandardCharsets.UTF_8);

        // Derive a SecretKey from the passphrase and salt
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        PBEKeySpec spec = new PBEKeySpec(passPhrase.toCharArray(), salt, 1000, keySize); // 1000 iterations, 256-bit key size
        SecretKey tmpSecret = factory.generateSecret(spec);
        byte[] keyBytes = tmpSecret.getEncoded();
        // Wrapping the raw PBKDF2 bytes in a SecretKeySpec tagged "AES" lets the AES cipher accept
        // them as a key.
        SecretKey key = new SecretKeySpec(keyBytes, "AES");

        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);

        // A wrong key or damaged data usually shows up here as a padding exception, which reaches
        // the caller through the throws clause.
        byte[] decrypted = cipher.doFinal(encrypted);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

}

package brivotia.revenue.app.girdavari.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5 decryption of server payloads.
 * <ul>
 * <li>{@link #Decrypt(String, String)}: Base64 of (16-byte IV followed by the cipher text); the AES
 * key is the SHA-256 of the given key text.</li>
 * <li>{@code new EncryptionUtility(context, keyFile, key16).decrypt(data)}: Base64 cipher text; the
 * AES key is the 16-character key, the IV the first 16 bytes of the key file
 * ({@code file:///android_asset/...} or a plain path).</li>
 * </ul>
 */
public class EncryptionUtility {

    private static final String ASSET_PREFIX = "file:///android_asset/";

    private final Context context;
    private final String filePath;
    private final String key;

    public EncryptionUtility(Context context, String filePath, String key) {
        this.context = context;
        this.filePath = filePath;
        this.key = key;
    }

    public String decrypt(String data) {
        try {
            byte[] iv = Arrays.copyOf(readKeyFile(), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"),
                    new IvParameterSpec(iv));
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private byte[] readKeyFile() throws Exception {
        InputStream in = filePath.startsWith(ASSET_PREFIX)
                ? context.getAssets().open(filePath.substring(ASSET_PREFIX.length()))
                : new java.io.FileInputStream(filePath);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** The clear text, or null when the data cannot be decrypted with the key. */
    public static String Decrypt(String data, String key) {
        try {
            byte[] all = Base64.decode(data, Base64.DEFAULT);
            byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(all, 0, 16));
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

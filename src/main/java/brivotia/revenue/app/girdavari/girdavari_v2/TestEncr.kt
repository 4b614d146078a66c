/*
 * Wraps the javax.crypto AES cipher in ECB mode with PKCS5 padding. encryptAES turns a string into
 * Base64 ciphertext, and decryptAES reverses it when given the same key. main runs one round trip
 * and prints both results.
 */
package brivotia.revenue.app.girdavari.girdavari_v2

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class TestEncr {
    // Function to encrypt text using AES/ECB mode
    fun encryptAES(plainText: String, key: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // The key string's UTF-8 bytes are used directly as the AES key, so they must total 16, 24
        // or 32 bytes or init throws.
        val secretKey = SecretKeySpec(key.toByteArray(), "AES")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val encryptedBytes = cipher.doFinal(plainText.toByteArray())
        // Base64.DEFAULT adds line breaks to the output, and decoding with DEFAULT accepts them.
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
    }

    // Function to decrypt text using AES/ECB mode
    fun decryptAES(encryptedText: String, key: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        val secretKey = SecretKeySpec(key.toByteArray(), "AES")
        cipher.init(Cipher.DECRYPT_MODE, secretKey)
        val decryptedBytes = cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT))
        // String(bytes) decodes as UTF-8, which matches the toByteArray encoding used when
        // encrypting.
        return String(decryptedBytes)
    }

    // Test function
    fun main() {
        // Sixteen ASCII characters give 16 key bytes, which selects AES-128.
        val key = "my16characterkey" // Example 16-character key
        val data ="{\"Name\":\"TestName\",\"MobileNo\":\"9000000000\",\"District\":\"Bhopal\",\"Tehsil\":\"Huzur\",\"Village\":\"Huzur\",\"Language\":\"Hindi\"}"

        // Encrypt the data
        val encryptedText = encryptAES(data, key)
        println("Encrypted: $encryptedText")

        // Decrypt the data
        val decryptedText = decryptAES(encryptedText, key)
        println("Decrypted: $decryptedText")
    }
}

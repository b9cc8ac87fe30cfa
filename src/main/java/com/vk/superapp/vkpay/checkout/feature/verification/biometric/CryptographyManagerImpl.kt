/*
 * Manages one AES-256 GCM key in the Android keystore and hands out ciphers bound to it. The key
 * is created on first request and marked as requiring user authentication, so the ciphers returned
 * here become usable only once a biometric prompt unlocks them. Encryption ciphers get their IV
 * from the provider; decryption ciphers need the IV saved from an earlier encryption.
 */
package com.vk.superapp.vkpay.checkout.feature.verification.biometric

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import com.vk.superapp.vkpay.checkout.feature.verification.biometric.core.CryptographyManager
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

@RequiresApi(23)
class CryptographyManagerImpl : CryptographyManager {

    override fun getInitializedCipherForEncryption(): Cipher {
        val cipher = Cipher.getInstance("$ENCRYPTION_ALGORITHM/$ENCRYPTION_BLOCK_MODE/$ENCRYPTION_PADDING")
        val secretKey = getOrCreateSecretKey(KEY_NAME)
        // With no IV given, the keystore provider generates a random one, which cipher.iv returns
        // afterward.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        return cipher
    }

    override fun getInitializedCipherForDecryption(initializationVector: ByteArray): Cipher {
        val cipher = Cipher.getInstance("$ENCRYPTION_ALGORITHM/$ENCRYPTION_BLOCK_MODE/$ENCRYPTION_PADDING")
        val secretKey = getOrCreateSecretKey(KEY_NAME)
        // 128 is the GCM tag length in bits and must match the length used for encryption. The IV
        // must be the exact bytes from the encrypting cipher, or doFinal fails tag verification.
        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, initializationVector))
        return cipher
    }

    // Returns the key stored under the given alias, generating it in the Android keystore if absent
    private fun getOrCreateSecretKey(keyName: String): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
            // load(null) must run before getKey; this provider takes no stream or password.
            load(null)
        }
        // getKey returns null for a missing alias, so a new key is generated only the first time.
        keyStore.getKey(keyName, null)?.let { return it as SecretKey }
        val keyGenParams = KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).apply {
            setBlockModes(ENCRYPTION_BLOCK_MODE)
            setEncryptionPaddings(ENCRYPTION_PADDING)
            setKeySize(KEY_SIZE)
            // A key with this flag can be used only after the user authenticates, which is why its
            // ciphers go through BiometricPrompt.
            setUserAuthenticationRequired(true)
        }.build()
        val keyGenerator = KeyGenerator.getInstance(ENCRYPTION_ALGORITHM, "AndroidKeyStore")
        keyGenerator.init(keyGenParams)
        return keyGenerator.generateKey()
    }

    override fun encryptData(data: String, cipher: Cipher): ByteArray {
        // GCM appends a 16-byte tag, so a 10-character ASCII string encrypts to 26 bytes.
        return cipher.doFinal(data.toByteArray(Charsets.UTF_8))
    }

    override fun decryptData(encrypted: ByteArray, cipher: Cipher): ByteArray {
        // doFinal checks the tag and throws AEADBadTagException when the ciphertext, key or IV do
        // not match.
        return cipher.doFinal(encrypted)
    }

    companion object {
        private const val KEY_SIZE = 256
        /**
         * A single alias is used no matter which user is signed in.
         */
        private const val KEY_NAME = "secret"

        private const val ENCRYPTION_BLOCK_MODE = KeyProperties.BLOCK_MODE_GCM

        private const val ENCRYPTION_PADDING = KeyProperties.ENCRYPTION_PADDING_NONE

        private const val ENCRYPTION_ALGORITHM = KeyProperties.KEY_ALGORITHM_AES
    }
}

/*
 * Encrypts and decrypts byte arrays with AES-GCM, using one random 256-bit data key per alias.
 * Construction starts loading or creating a key-store master key on the executor. A latch is
 * released when that task ends, whether or not it worked, and every encrypt and decrypt first
 * waits on it inside dataKey. Data keys are stored in the key storage wrapped by the master key,
 * as IV followed by ciphertext, and are unwrapped again on each call.
 */
package com.vk.core.preference.crypto

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.nio.ByteBuffer
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-GCM encryption with one data key per alias. The data keys are random, wrapped by a master key of
 * the Android key store and kept in [preferenceKeyStorage]. The master key is made or loaded on
 * [initExecutor]; until then encrypt and decrypt wait (see [waitForInitialize]).
 */
class AesEncryptionManager(
    context: Context,
    initExecutor: ExecutorService,
    private val logException: (Exception) -> Unit,
    private val preferenceKeyStorage: KeyStorage,
) : EncryptionManager {

    /**
     * Counted down once, in the init task's finally block, so waiters are released even when
     * loading the master key throws.
     */
    private val initLatch = CountDownLatch(1)

    /**
     * Stays null when the init task failed; dataKey then throws EncryptionException.
     */
    @Volatile
    private var masterKey: SecretKey? = null

    private val random = SecureRandom()

    init {
        initExecutor.execute {
            try {
                masterKey = loadOrCreateMasterKey()
            } catch (e: Exception) {
                // A failure is only logged here; it shows up later as EncryptionException from
                // dataKey.
                logException(e)
            } finally {
                initLatch.countDown()
            }
        }
    }

    /**
     * With create = true a missing data key is made here, so the first encrypt under an alias also
     * stores its wrapped key.
     */
    override fun encrypt(keyAlias: String, data: ByteArray): EncryptionManager.EncryptedData? {
        val key = dataKey(keyAlias, create = true) ?: return null
        return try {
            // A fresh 12-byte IV is drawn for every call and returned beside the ciphertext, so
            // decrypt can rebuild the GCM parameters.
            val iv = ByteArray(IV_LENGTH).also(random::nextBytes)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_LENGTH_BITS, iv))
            // The ciphertext carries the 128-bit tag at its end, so 10 plain bytes give 26 bytes
            // of data.
            EncryptionManager.EncryptedData(cipher.doFinal(data), iv)
        } catch (e: Exception) {
            throw EncryptionException("Encryption with $keyAlias failed", e)
        }
    }

    /**
     * With create = false, an alias with no stored key gives null, for example after removeKey. A
     * wrong IV, altered data or another key fails the tag check in doFinal and is thrown as
     * EncryptionException.
     */
    override fun decrypt(keyAlias: String, data: EncryptionManager.EncryptedData): ByteArray? {
        val key = dataKey(keyAlias, create = false) ?: return null
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_LENGTH_BITS, data.initVector))
            cipher.doFinal(data.data)
        } catch (e: Exception) {
            throw EncryptionException("Decryption with $keyAlias failed", e)
        }
    }

    /**
     * Drops only the wrapped data key, so data encrypted under the alias can no longer be
     * decrypted, and the next encrypt creates a new key.
     */
    override fun removeKey(keyAlias: String) {
        preferenceKeyStorage.set(keyAlias, null)
    }

    /**
     * True once the init task has ended, even if it failed; false on timeout.
     */
    override fun waitForInitialize(maxTimeMs: Long): Boolean =
        initLatch.await(maxTimeMs, TimeUnit.MILLISECONDS)

    /**
     * Synchronized so that two first calls for one alias cannot each create and store a different
     * key.
     */
    @Synchronized
    private fun dataKey(keyAlias: String, create: Boolean): SecretKey? {
        // Waits with no time limit, so a call made before the init task runs blocks for as long as
        // the executor takes.
        initLatch.await()
        val master = masterKey ?: throw EncryptionException("The master key is not available")
        val wrapped = preferenceKeyStorage.get(keyAlias)
        // The wrapped layout is the first IV_LENGTH bytes as IV and the rest as key ciphertext
        // with tag; a 32-byte key wraps to 12 + 32 + 16 = 60 bytes.
        if (wrapped != null) {
            return try {
                val buffer = ByteBuffer.wrap(wrapped)
                val iv = ByteArray(IV_LENGTH).also { buffer.get(it) }
                val encrypted = ByteArray(buffer.remaining()).also { buffer.get(it) }
                val cipher = Cipher.getInstance(TRANSFORMATION)
                cipher.init(Cipher.DECRYPT_MODE, master, GCMParameterSpec(TAG_LENGTH_BITS, iv))
                SecretKeySpec(cipher.doFinal(encrypted), KeyProperties.KEY_ALGORITHM_AES)
            } catch (e: Exception) {
                throw EncryptionException("The key $keyAlias cannot be unwrapped", e)
            }
        }
        if (!create) return null
        return try {
            val raw = ByteArray(DATA_KEY_LENGTH).also(random::nextBytes)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // No IV is passed, so the key store picks one; it is read back from cipher.iv and
            // stored in front of the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, master)
            val encrypted = cipher.doFinal(raw)
            val iv = cipher.iv
            preferenceKeyStorage.set(keyAlias, ByteBuffer.allocate(iv.size + encrypted.size).put(iv).put(encrypted).array())
            SecretKeySpec(raw, KeyProperties.KEY_ALGORITHM_AES)
        } catch (e: Exception) {
            throw EncryptionException("The key $keyAlias cannot be created", e)
        }
    }

    private fun loadOrCreateMasterKey(): SecretKey {
        // The Android key store must be loaded with a null parameter before keys can be read from
        // it.
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        (keyStore.getKey(MASTER_KEY_ALIAS, null) as? SecretKey)?.let { return it }
        // Reached only when no master key exists yet; an existing one is reused so that keys
        // wrapped earlier stay readable.
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        generator.init(
            KeyGenParameterSpec.Builder(
                MASTER_KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build()
        )
        return generator.generateKey()
    }

    private companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val MASTER_KEY_ALIAS = "vk_preferences_master_key"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        /**
         * The 12-byte IV and 128-bit tag are used both for data and for wrapping data keys.
         */
        const val IV_LENGTH = 12
        const val TAG_LENGTH_BITS = 128
        const val DATA_KEY_LENGTH = 32
    }
}

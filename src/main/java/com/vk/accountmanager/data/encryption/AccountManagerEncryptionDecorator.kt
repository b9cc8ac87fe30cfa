/*
 * Wraps an account repository so that accessToken and exchangeToken are AES-GCM encrypted and
 * Base64 encoded on the way in (add and update) and decoded and decrypted on the way out (single
 * lookups and account lists). Every other repository member is forwarded to the delegate unchanged
 * through Kotlin delegation. The key is built lazily from the app digest on first encrypt or
 * decrypt. Any exception from key setup, cipher work or the delegate is logged and turned into
 * null or an empty list.
 */
package com.vk.accountmanager.data.encryption

import android.accounts.Account
import android.util.Base64
import com.vk.accountmanager.data.AccountManagerData
import com.vk.accountmanager.domain.AccountManagerRepository
import com.vk.dto.common.id.UserId
import com.vk.silentauth.SilentAuthInfoUtils
import com.vk.superapp.core.utils.WebLogger
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decorator for [AccountManagerRepository] that adds encryption for sensitive data
 */
internal class AccountManagerEncryptionDecorator(
    private val delegate: AccountManagerRepository
) : AccountManagerRepository by delegate {

    /**
     * Kotlin's lazy does not cache a thrown exception, so a missing digest throws again on each
     * later use, and the callers' catch blocks absorb it.
     */
    private val secretKey: ByteArray by lazy { deriveSecretKey() }

    /**
     * Derives the AES key from the first [KEY_LENGTH] characters of the app digest.
     */
    private fun deriveSecretKey(): ByteArray {
        val signature = SilentAuthInfoUtils.calculateDigest(appContext())
            ?: error("Secret Key for account manager cannot be created")
        // With single-byte characters, the 16 characters give a 16-byte key, which is AES-128.
        return signature.take(KEY_LENGTH).toByteArray()
    }

    override fun addAccountToAccountManager(data: AccountManagerData): Account? {
        return try {
            // Only the two token fields are encrypted; all other fields reach storage as given.
            delegate.addAccountToAccountManager(
                data.copy(
                    accessToken = data.accessToken.encrypt(),
                    exchangeToken = data.exchangeToken.encrypt(),
                )
            )
        } catch (e: Exception) {
            WebLogger.e(e)
            null
        }
    }

    override fun getAccountData(userId: UserId): AccountManagerData? {
        return try {
            // The return inside try leaves the method directly, so a missing account yields null
            // without logging.
            val data = delegate.getAccountData(userId)
                ?: return null
            // If either token fails to decode or decrypt, the whole record is dropped as null
            // rather than returned partly decrypted.
            data.copy(
                accessToken = data.accessToken.decrypt(),
                exchangeToken = data.exchangeToken.decrypt(),
            )
        } catch (e: Exception) {
            WebLogger.e(e)
            null
        }
    }

    override fun getAccountDataUnsafe(userId: UserId): AccountManagerData? {
        return try {
            val data = delegate.getAccountDataUnsafe(userId)
                ?: return null
            data.copy(
                accessToken = data.accessToken.decrypt(),
                exchangeToken = data.exchangeToken.decrypt(),
            )
        } catch (e: Exception) {
            WebLogger.e(e)
            null
        }
    }

    override val allAccounts: List<AccountManagerData> get() {
        return try {
            // The catch sits outside map, so a single undecryptable record empties the entire
            // list.
            delegate.allAccounts.map { data ->
                data.copy(
                    accessToken = data.accessToken.decrypt(),
                    exchangeToken = data.exchangeToken.decrypt(),
                )
            }
        } catch (e: Exception) {
            WebLogger.e(e)
            emptyList()
        }
    }

    override val allAccountsUnsafe: List<AccountManagerData> get() {
        return try {
            delegate.allAccountsUnsafe.map { data ->
                data.copy(
                    accessToken = data.accessToken.decrypt(),
                    exchangeToken = data.exchangeToken.decrypt(),
                )
            }
        } catch (e: Exception) {
            WebLogger.e(e)
            emptyList()
        }
    }

    override fun updateData(data: AccountManagerData): Account? {
        return try {
            delegate.updateData(
                data.copy(
                    accessToken = data.accessToken.encrypt(),
                    exchangeToken = data.exchangeToken.encrypt(),
                )
            )
        } catch (e: Exception) {
            WebLogger.e(e)
            null
        }
    }

    private fun String.decrypt(): String {
        // The input must be the output of encrypt. GCM checks the 128-bit tag at the end of the
        // bytes, and a wrong key or altered data throws, which the callers catch.
        val combined = Base64.decode(this, 0)
        val cipher = Cipher.getInstance(AES_TRANSFORMATION)
        val secretKeySpec = SecretKeySpec(secretKey, ENCRYPTION_ALGORITHM)
        val spec = GCMParameterSpec(TAG_LENGTH_BITS, iv)
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, spec)
        return cipher.doFinal(combined).toString(Charsets.UTF_8)
    }

    private fun String.encrypt(): String {
        val cipher = Cipher.getInstance(AES_TRANSFORMATION)
        val secretKeySpec = SecretKeySpec(secretKey, ENCRYPTION_ALGORITHM)
        val spec = GCMParameterSpec(TAG_LENGTH_BITS, iv)
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, spec)
        // GCM appends the tag, so a 10-byte token becomes 26 bytes, which is 36 Base64 characters.
        return Base64.encodeToString(cipher.doFinal(toByteArray()), 0)
    }

    private companion object {
        private const val AES_TRANSFORMATION = "AES/GCM/NoPadding"
        private const val ENCRYPTION_ALGORITHM = "AES"
        private const val KEY_LENGTH = 16
        private const val TAG_LENGTH_BITS = 128
        /**
         * Encrypt and decrypt share this value, and decryption succeeds only with the IV used for
         * encryption.
         */
        private val iv = "ecosystem.iv".toByteArray()
    }
}

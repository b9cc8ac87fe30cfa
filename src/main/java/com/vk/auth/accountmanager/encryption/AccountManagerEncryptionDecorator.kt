/*
 * Wraps another AccountManagerRepository so the access token is stored encrypted with AES-GCM and
 * decrypted again when account data is read. A write encrypts the token and Base64-encodes the
 * ciphertext. It then passes a copy of the data with that string to the wrapped repository, and a
 * read reverses these steps. Any failure in either direction is logged and returned as null
 * instead of thrown. Every other member delegates directly to the wrapped repository.
 */
package com.vk.auth.accountmanager.encryption

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.util.Base64
import com.vk.accountmanager.data.AccountManagerData
import com.vk.auth.accountmanager.AccountManagerRepository
import com.vk.silentauth.SilentAuthInfoUtils
import com.vk.superapp.core.utils.WebLogger
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets

class AccountManagerEncryptionDecorator(
    private val repository: AccountManagerRepository
) : AccountManagerRepository {

    /**
     * Built once at construction from the first 16 characters of the digest string.
     * contextProvider can be called here because it delegates to repository, a constructor
     * property that is already set. A null digest makes construction throw.
     */
    private val secretKey: ByteArray = SilentAuthInfoUtils.calculateDigest(contextProvider())
        ?.take(16)
        ?.toByteArray(Charsets.UTF_8)
        ?: error("Secret Key for account manager cannot be created")

    /**
     * Uses a 128-bit GCM authentication tag. Decryption in accountData must use the same key, IV
     * and tag length.
     */
    private fun createCipher(): Cipher {
        return Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(
                Cipher.ENCRYPT_MODE,
                SecretKeySpec(secretKey, "AES"),
                GCMParameterSpec(128, ivBytes),
            )
        }
    }

    override fun addAccountToAccountManager(data: AccountManagerData): Account? {
        return try {
            val encryptedData = Base64.encodeToString(
                createCipher().doFinal(data.accessToken.toByteArray(Charsets.UTF_8)),
                Base64.DEFAULT
            )
            repository.addAccountToAccountManager(data.copy(accessToken = encryptedData))
        } catch (e: Exception) {
            WebLogger.e(e)
            null
        }
    }

    override val accountData: AccountManagerData? get() {
        return try {
            // With no stored account the getter returns null before any decoding.
            val accountData = repository.accountData ?: return null
            val data = Base64.decode(accountData.accessToken, Base64.DEFAULT)
            // GCM decryption verifies the tag, so a different key or altered ciphertext throws
            // here and the getter returns null.
            val decodedData = Cipher.getInstance("AES/GCM/NoPadding").apply {
                init(
                    Cipher.DECRYPT_MODE,
                    SecretKeySpec(secretKey, "AES"),
                    GCMParameterSpec(128, ivBytes),
                )
            }.doFinal(data)
            accountData.copy(accessToken = String(decodedData, Charsets.UTF_8))
        } catch (e: Exception) {
            WebLogger.e(e)
            null
        }
    }

    override fun updateData(data: AccountManagerData): Account? {
        return try {
            val encryptedData = Base64.encodeToString(
                createCipher().doFinal(data.accessToken.toByteArray(Charsets.UTF_8)),
                Base64.DEFAULT
            )
            repository.updateData(data.copy(accessToken = encryptedData))
        } catch (e: Exception) {
            WebLogger.e(e)
            null
        }
    }

    override fun clearAccount(): Boolean {
        return repository.clearAccount()
    }

    override fun contextProvider(): Context {
        return repository.contextProvider()
    }

    override val accountManager: AccountManager get() {
        return repository.accountManager
    }

    override val accountType: String get() {
        return repository.accountType
    }

    private companion object {
        private val ivBytes = "ecosystem.iv".toByteArray(Charsets.UTF_8)
    }
}

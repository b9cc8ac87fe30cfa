/*
 * Keeps the VK Pay token and an auth token in encrypted preferences, and holds the pay token in
 * memory as well. Reading the pay token copies a token still found in plain preferences into
 * encrypted storage. Only setPayToken deletes the plain copy.
 */
package com.vk.superapp.vkpay

import com.vk.core.preference.Preference
import com.vk.core.preference.crypto.EncryptedPreference
import java.util.concurrent.ExecutionException

object VkPayTokenStorage {

    private const val ENCRYPTED_KEY = "vk_pay_token"

    private var cachedPayToken: String? = null

    @Throws(InterruptedException::class, ExecutionException::class)
    fun getPayToken(): String? {
        // The cache is checked first. On a miss, a non-blank plain token wins over the encrypted
        // one. The value read is cached even when it is null or blank, and a blank result is
        // returned as null.
        return cachedPayToken ?: run {
            // A token left in plain preferences is moved to the encrypted storage
            val legacy = Preference.getString("vk_pay", "vk_pay_token")
                .takeIf { it.isNotBlank() }
                .apply {
                    if (this != null) {
                        EncryptedPreference.set(ENCRYPTED_KEY, this)
                    }
                }
            val result = legacy ?: EncryptedPreference.get(ENCRYPTED_KEY)
            result.also {
                cachedPayToken = result
            }
        }?.takeIf { it.isNotBlank() }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun setPayToken(value: String?) {
        // Because the cache is set first, later getPayToken calls return this value without
        // reading preferences again.
        cachedPayToken = value
        EncryptedPreference.set(ENCRYPTED_KEY, value)
        // Drops the plain copy of the token
        Preference.remove("vk_pay", "vk_pay_token")
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun getAuthToken(): String? = EncryptedPreference.get("vk_pay_auth_token")

    @Throws(InterruptedException::class, ExecutionException::class)
    fun saveAuthToken(token: String?): Boolean {
        // Always returns true; nothing from the set call is checked.
        EncryptedPreference.set("vk_pay_auth_token", token)
        return true
    }
}

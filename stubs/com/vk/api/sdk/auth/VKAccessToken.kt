// Stand-in for the VK API SDK's com.vk.api.sdk.auth.VKAccessToken (the maker's own SDK): a VK session token, kept in a key-value storage.
package com.vk.api.sdk.auth

import android.content.SharedPreferences
import com.vk.api.sdk.VKKeyValueStorage
import com.vk.dto.common.id.UserId

/**
 * A session token saved as five string entries in a key-value storage; restore gives null without
 * a token or a numeric user id and leaves the utility tokens empty, while an expiresInSec of zero
 * or less counts as never expiring.
 */
data class VKAccessToken(
    val userId: UserId,
    val accessToken: String,
    val secret: String?,
    val expiresInSec: Int = 0,
    val createdMs: Long = System.currentTimeMillis(),
    val utilityTokens: UtilityTokens = UtilityTokens.empty
) {
    val isValid: Boolean
        get() = expiresInSec <= 0 || createdMs + expiresInSec * 1000L > System.currentTimeMillis()

    fun save(storage: VKKeyValueStorage) {
        storage.put(KEY_USER_ID, userId.value.toString())
        storage.put(KEY_ACCESS_TOKEN, accessToken)
        storage.put(KEY_SECRET, secret)
        storage.put(KEY_EXPIRES_IN, expiresInSec.toString())
        storage.put(KEY_CREATED, createdMs.toString())
    }

    companion object {
        private const val KEY_USER_ID = "user_id"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_SECRET = "secret"
        private const val KEY_EXPIRES_IN = "expires_in"
        private const val KEY_CREATED = "created"

        @JvmStatic
        fun restore(storage: VKKeyValueStorage): VKAccessToken? {
            val token = storage.get(KEY_ACCESS_TOKEN) ?: return null
            val userId = storage.get(KEY_USER_ID)?.toLongOrNull() ?: return null
            return VKAccessToken(
                UserId(userId),
                token,
                storage.get(KEY_SECRET),
                storage.get(KEY_EXPIRES_IN)?.toIntOrNull() ?: 0,
                storage.get(KEY_CREATED)?.toLongOrNull() ?: 0L
            )
        }

        @JvmStatic
        fun restore(prefs: SharedPreferences): VKAccessToken? = restore(PrefsStorage(prefs))

        @JvmStatic
        fun remove(storage: VKKeyValueStorage) {
            listOf(KEY_USER_ID, KEY_ACCESS_TOKEN, KEY_SECRET, KEY_EXPIRES_IN, KEY_CREATED).forEach(storage::remove)
        }
    }

    private class PrefsStorage(private val prefs: SharedPreferences) : VKKeyValueStorage {
        override fun put(key: String, value: String?) {
            prefs.edit().putString(key, value).apply()
        }

        override fun get(key: String): String? = prefs.getString(key, null)

        override fun remove(key: String) {
            prefs.edit().remove(key).apply()
        }
    }
}

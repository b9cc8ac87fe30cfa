// Stand-in for the VK core SDK's EncryptedPreference (string values kept in one private preference file).
package com.vk.core.preference.crypto

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.ExecutorService

object EncryptedPreference {

    @Volatile
    private var prefs: SharedPreferences? = null

    @Suppress("UNUSED_PARAMETER")
    fun init(context: Context, executor: ExecutorService, forceInit: Boolean) {
        if (prefs == null) {
            prefs = context.applicationContext.getSharedPreferences("vk_encrypted_preference", Context.MODE_PRIVATE)
        }
    }

    fun isInitialized(): Boolean = prefs != null

    fun get(key: String): String? = prefs?.getString(key, null)

    fun set(key: String, value: String?) {
        prefs?.edit()?.putString(key, value)?.apply()
    }
}

// Stand-in for the VK API SDK's com.vk.api.sdk.VKPreferencesKeyValueStorage (the maker's own SDK): session values in private shared preferences.
package com.vk.api.sdk

import android.content.Context
import android.content.SharedPreferences

class VKPreferencesKeyValueStorage @JvmOverloads constructor(
    context: Context,
    prefsName: String = "com.vkontakte.android_pref_name"
) : VKKeyValueStorage {

    private val prefs: SharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    override fun put(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    override fun get(key: String): String? = prefs.getString(key, null)

    override fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }
}

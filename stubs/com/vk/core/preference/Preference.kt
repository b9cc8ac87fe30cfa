// Stand-in for the maker's SDK preference store (com.vk.core.preference.Preference): named SharedPreferences files
// read and written by file name and key, plus one file per app version.
package com.vk.core.preference

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

@SuppressLint("StaticFieldLeak")
object Preference {

    @Volatile
    private var context: Context? = null

    @Volatile
    private var appVersion: Long = 0L

    fun initIfNeeded(context: Context) {
        if (this.context == null) this.context = context.applicationContext
    }

    fun isInitialized(): Boolean = context != null

    fun setAppVersion(version: Number) {
        appVersion = version.toLong()
    }

    fun getByName(name: String): SharedPreferences =
        checkNotNull(context) { "Preference is not initialized" }.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** The file of the current app version (see [setAppVersion]). */
    fun getByVersion(): SharedPreferences = getByName("version_$appVersion")

    fun getString(name: String, key: String, default: String = ""): String = getByName(name).getString(key, default) ?: default

    fun getNumber(name: String, key: String, default: Long = 0L): Long = getByName(name).getLong(key, default)

    fun getBoolean(name: String, key: String, default: Boolean = false): Boolean = getByName(name).getBoolean(key, default)

    fun set(name: String, key: String, value: String?) = getByName(name).edit().putString(key, value).apply()

    fun set(name: String, key: String, value: Long) = getByName(name).edit().putLong(key, value).apply()

    fun set(name: String, key: String, value: Int) = set(name, key, value.toLong())

    fun set(name: String, key: String, value: Boolean) = getByName(name).edit().putBoolean(key, value).apply()

    fun remove(name: String) = getByName(name).edit().clear().apply()

    fun remove(name: String, key: String) = getByName(name).edit().remove(key).apply()
}

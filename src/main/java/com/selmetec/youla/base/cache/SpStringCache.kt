/*
 * Keeps one string under a SharedPreferences key, saving asynchronously via apply.
 */
package com.selmetec.youla.base.cache

import android.content.SharedPreferences

class SpStringCache(
    private val sp: SharedPreferences,
    private val key: String,
    private val fallbackMode: Boolean = false
) : Cache<String?> {
    /**
     * fallbackMode reports a hit even for a missing key, and cache() then returns null.
     */
    override fun isInCache() = if (fallbackMode) true else sp.contains(key)
    override fun cache(): String? = sp.getString(key, null)
    override fun put(value: String?) {
        sp.edit().putString(key, value).apply()
    }
    override fun clear() {
        sp.edit().remove(key).apply()
    }
}

/*
 * Stores a string in SharedPreferences under key. With fallbackMode set, it always reports
 * present, so a missing key reads as null. Edits are applied asynchronously.
 */
package com.selmetec.youla.repository.cache

import android.content.SharedPreferences
import androidx.core.content.edit

class SpStringCache(
    private val sp: SharedPreferences,
    private val key: String,
    private val fallbackMode: Boolean
) : Cache<String?> {

    override fun isInCache(): Boolean = fallbackMode || sp.contains(key)

    override fun cache(): String? = sp.getString(key, null)


    fun clear() {
        sp.edit {
            remove(key)
        }
    }

    /**
     * A null value removes the key, like clear.
     */
    fun put(value: String?) {
        sp.edit {
            putString(key, value)
        }
    }
}

/*
 * Keeps up to seven trusted-hash strings, oldest first, in a single comma-joined SharedPreferences
 * entry. getAll splits the entry into a list. save and delete read that list, change it and write
 * it back with apply. clearAll empties the whole preferences file.
 */
package com.vk.trustedhash.data

import android.content.SharedPreferences
import com.vk.trustedhash.domain.TrustedHashRepository

internal class TrustedHashRepositoryImpl(

    private val preferencesSource: SharedPreferences

) : TrustedHashRepository {

    override fun getAll(): List<String> {
        val values = preferencesSource.getString(KEY_VALUES, null).orEmpty()
        // Checking for blank avoids returning [""], which splitting an empty string would produce.
        return if(values.isNotBlank()) {
            values.split(",")
        } else {
            emptyList()
        }
    }

    override fun save(value: String) {
        val currentValues = this.getAll().toMutableList()
        // Duplicates are kept, so saving the same hash twice stores it twice.
        currentValues.add(value)
        // Evicts from the front. With seven stored, adding an eighth makes the size 8, and the
        // first entry is removed.
        while(currentValues.size > MAX_SIZE) currentValues.removeAt(0)
        preferencesSource.edit().putString(KEY_VALUES, currentValues.joinToString(",")).apply()
    }

    override fun delete(value: String?) {
        // A null or blank value returns without writing anything.
        val value = value?.takeIf(String::isNotBlank) ?: return
        val currentValues = this.getAll().toMutableList()
        // Removes only the first matching entry.
        currentValues.remove(value)
        preferencesSource.edit().putString(KEY_VALUES, currentValues.joinToString(",")).apply()
    }

    override fun clearAll() {
        preferencesSource.edit().clear().apply()
    }

    private companion object {

        const val KEY_VALUES = "values"
        const val MAX_SIZE = 7
    }
}

/*
 * Stores each filter key's column mode in SharedPreferences under its enum name and reads it back,
 * defaulting to TILE. saveWithRelated writes one mode to every key that FilterRelationConfig
 * groups with the given key. ensureColumnMode copies the stored mode into a Filter.
 */
package com.selmetec.youla.filters.data.provider

import android.content.SharedPreferences
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.models.filters.ColumnMode

class ColumnModeProvider(
    private val preferences: SharedPreferences,
    val filterRelation: FilterRelationConfig
) {

    fun set(filterKey: String, mode: ColumnMode) {
        with(preferences.edit()) {
            putString(filterKey, mode.toString())
            apply()
        }
    }

    operator fun get(filterKey: String): ColumnMode = try {
        ColumnMode.valueOf(preferences.getString(filterKey, "${ColumnMode.TILE}")!!)
    } catch (ex: Exception) {
        ColumnMode.TILE
    }

    fun saveWithRelated(filterKey: String, mode: ColumnMode) {
        // A key with no group maps to an empty set, so nothing is saved, not even for that key
        // itself.
        filterRelation.getRelatedKeys(filterKey).forEach { set(it, mode) }
    }

    fun ensureColumnMode(key: String, filter: Filter): Filter {
        return filter.copy(columnMode = get(key))
    }
}

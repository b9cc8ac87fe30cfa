/*
 * Stores a ColumnMode for each filter key in SharedPreferences as the enum's name, and can write
 * one mode to every key that filterRelation relates to a given key.
 */
package com.selmetec.youla.models

import android.content.SharedPreferences

import com.selmetec.youla.filters.FilterRelationConfig
import com.selmetec.youla.models.filter.Filter

class ColumnModeProvider(
        private val preferences: SharedPreferences,
        val filterRelation: FilterRelationConfig
) {
    fun set(filterKey: String, mode: ColumnMode) {
        preferences.edit()
                .run { putString(filterKey, mode.toString()) }
                .apply()
    }

    fun get(filterKey: String): ColumnMode {
        // A missing key and a value that is not a ColumnMode name both end up as TILE.
        return try {
            preferences
                    .getString(filterKey, ColumnMode.TILE.toString())
                    .run { ColumnMode.valueOf(this!!) }
        } catch (e: Exception) {
            ColumnMode.TILE
        }
    }

    fun saveWithRelated(filterKey: String, mode: ColumnMode) {
        filterRelation.getRelatedKeys(filterKey).forEach { set(it, mode) }
    }

    fun ensureColumnMode(key: String, filter: Filter): Filter {
        // Changes the passed filter in place and returns that same instance.
        return filter.apply { columnMode = get(key) }
    }
}

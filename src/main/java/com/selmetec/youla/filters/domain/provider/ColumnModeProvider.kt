/*
 * Keeps a column display mode per filter key in a concurrent map, falling back to TILE when none
 * is stored. A mode saved with saveWithRelated is copied to each related key.
 */
package com.selmetec.youla.filters.domain.provider

import com.selmetec.youla.filters.domain.model.FilterRelationConfig
import com.selmetec.youla.models.filters.ColumnMode
import java.util.concurrent.ConcurrentHashMap

class ColumnModeProvider(val filterRelation: FilterRelationConfig) {

    private val modes = ConcurrentHashMap<String, ColumnMode>() //create safe HashMap

    fun saveWithRelated(filterKey: String, mode: ColumnMode) {
        // An unrelated key gets an empty set, so nothing is stored, not even for filterKey itself.
        filterRelation.getRelatedKeys(filterKey).forEach {
            set(it, mode)
        }
    }

    fun get(filterKey: String): ColumnMode =
            modes[filterKey] ?: ColumnMode.TILE

    fun hasColumnMode(filterKey: String): Boolean =
            modes.containsKey(filterKey)

    fun set(filterKey: String, mode: ColumnMode) =
            modes.set(filterKey, mode)
}

/*
 * Contract for keeping a ColumnMode per filter key, with indexed get and set, a presence check, a
 * FilterRelationConfig property and a separate saveWithRelated call.
 */
package com.selmetec.youla.filters.api.domain

import com.selmetec.youla.data.model.filters.ColumnMode
import com.selmetec.youla.filters.api.domain.model.FilterRelationConfig

interface ColumnModeProvider {
    
    val filterRelation: FilterRelationConfig

    fun saveWithRelated(filterKey: String, mode: ColumnMode)

    operator fun set(filterKey: String, mode: ColumnMode)

    operator fun get(filterKey: String): ColumnMode

    fun hasColumnMode(filterKey: String): Boolean
}

/*
 * Contract for holding the current Filter: reading it, replacing it, resetting it fully or with a
 * Baloon named skipResetFields, and resetting the fast filter while keeping a FilterID.
 */
package com.selmetec.youla.filters.data.provider

import com.selmetec.youla.filters.domain.model.Baloon
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.filters.domain.model.FilterID

interface CurrentFilterProvider {
    fun getCurrentFilter(): Filter

    /** Property form of getCurrentFilter() for callers that read it as a property. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    val currentFilter: Filter @JvmName("currentFilterProperty") get() = getCurrentFilter()

    fun updateCurrentFilter(currentFilter: Filter)

    fun resetCurrentFilter()

    fun resetCurrentFilter(skipResetFields: Baloon)

    fun resetCurrentFastFilter(keepFilterId: FilterID)
}

package com.selmetec.youla.domain.provider

import com.selmetec.youla.data.model.filters.YFilter

interface CurrentFilterProvider {
    /**
     * The result is non-null, so implementations must always supply a filter.
     */
    fun getCurrentFilter(): YFilter

    /** Property form of getCurrentFilter() for callers that read it as a property. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    val currentFilter: YFilter @JvmName("currentFilterProperty") get() = getCurrentFilter()
}

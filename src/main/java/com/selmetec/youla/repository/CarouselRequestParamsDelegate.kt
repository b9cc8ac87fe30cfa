/*
 * Builds the query parameters for a carousel request from a stored filter, and adds the filter's
 * column mode as the view type.
 */
package com.selmetec.youla.repository

import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import javax.inject.Inject

class CarouselRequestParamsDelegate @Inject constructor(
        private val fm: RxFilterManager,
        private val filterParamsMapper: FilterParamsMapper
) {

    fun provide(filterKey: String?): Map<String, String> {
        // Falls back to the current filter when the key is null or when no filter is found for it.
        val filter = filterKey?.let { fm.getFilterByKey(filterKey) } ?: fm.currentFilter
        return filterParamsMapper.map(filter).toMutableMap().apply {
            // This replaces any view_type entry the mapper already produced.
            put("view_type", filter.columnMode.beEventName)
        }
    }
}

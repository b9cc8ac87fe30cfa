/*
 * Builds the query parameters for a carousel request: it picks a filter, maps it to string
 * parameters and adds the view type taken from that filter's column mode.
 */
package com.selmetec.youla.features.feed.data

import com.selmetec.youla.data.provider.CarouselRequestParamsDelegate
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import javax.inject.Inject

class CarouselRequestParamsDelegateImpl @Inject constructor(
    val fm: RxFilterManager,
    private val filterParamsMapper: FilterParamsMapper
) : CarouselRequestParamsDelegate {

    override fun provide(
        filterKey: String?
    ): Map<String, String> {
        // A null key skips the lookup by key and uses the current filter instead.
        val filter = filterKey?.let(fm::getFilterByKey)
            ?: fm.getCurrentFilter()

        val requestParams = filterParamsMapper.map(filter).toMutableMap()
        // The mapper's result is copied into a mutable map so this key can be added or overwritten
        // without changing the mapper's own map.
        requestParams["view_type"] = filter.columnMode.beEventName

        return requestParams
    }
}

/*
 * Declares one callback through which a Filter value is handed to whatever implements it.
 */
package com.selmetec.youla.features.feed.domain.analytics.handler

import com.selmetec.youla.filters.api.data.model.Filter

interface FilterHandler {
    fun updateFilter(filter: Filter)
}

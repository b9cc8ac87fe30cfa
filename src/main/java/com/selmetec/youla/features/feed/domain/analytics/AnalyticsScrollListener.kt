/*
 * Fans RecyclerView scroll callbacks out to a fixed list of analytics scroll delegates, and lets
 * callers reset every delegate or push a new filter into them.
 */
package com.selmetec.youla.features.feed.domain.analytics

import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.analytics.AnalyticsScrollDelegate
import com.selmetec.youla.features.feed.domain.analytics.handler.FilterHandler
import com.selmetec.youla.filters.api.data.model.Filter

class AnalyticsScrollListener(private val delegateList: List<AnalyticsScrollDelegate<*>>) : RecyclerView.OnScrollListener() {

    fun clear() {
        delegateList.forEach { it.clear() }
    }

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        delegateList.forEach { it.onScrolled(rv, dx, dy) }
    }

    fun updateFilter(currentFilter: Filter) {
        delegateList.forEach {
            // Delegates whose handler is not a FilterHandler are skipped, so the filter reaches
            // only filter-aware handlers.
            if (it.handler is FilterHandler) {
                (it.handler as FilterHandler).updateFilter(currentFilter)
            }
        }
    }

}

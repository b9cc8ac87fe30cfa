/*
 * Fans one RecyclerView scroll listener out to several AnalyticsScrollDelegates, forwarding scroll
 * callbacks, filter updates to each delegate's handler, and clear calls, in list order.
 */
package com.selmetec.youla.analitycs.helper

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.filters.domain.model.Filter

class AnalyticsScrollListener(
    private val delegateList: List<AnalyticsScrollDelegate<*>>
    ) : RecyclerView.OnScrollListener() {
    fun updateFilter(currentFilter: Filter) {
        delegateList.forEach { it.getHandler().updateFilter(currentFilter) }
    }

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) = delegateList
        .forEach { it.onScrolled(rv, dx, dy) }

    fun clear() = delegateList.forEach { it.clear() }
}

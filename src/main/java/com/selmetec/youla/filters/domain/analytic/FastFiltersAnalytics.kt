/*
 * Analytics contract for the filters button click and for fast filter clicks by position.
 */
package com.selmetec.youla.filters.domain.analytic

interface FastFiltersAnalytics {
    fun filtersClick()
    fun fastFilterClick(position : Int, analyticsFilterName: AnalyticsFilterName?, slugId : String?, action : AnalyticsFilterAction)
}

/*
 * Contract for fast-filter events: the filters button, the category suggestion bottom sheet and
 * its clicks, and per-filter clicks with position and action.
 */
package com.selmetec.youla.filters.api.domain

interface FastFiltersAnalytics {
    
    fun filtersClick()
    
    fun categorySuggestsBottomSheetShow()
    
    fun suggestedCategoryInBottomSheetClick(categoryId: String, subcategoryId: String, position: Int)
    
    fun fastFilterClick(position: Int, analyticsFilterName: AnalyticsFilterName?, slugId: String?, action: AnalyticsFilterAction)
}

/*
 * Reports fast-filter chip taps, the filters button and the suggested-categories bottom sheet as
 * tracker events. Each method builds one event through the builder chain inherited from
 * BaseAnalytics (group, name, action, element, optional JSON values) and queues it. No state is
 * kept between calls besides the inherited tracker, so the methods can be called in any order.
 */
package com.selmetec.youla.impl.internal.domain.analytic

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.filters.api.domain.AnalyticsFilterAction
import com.selmetec.youla.filters.api.domain.AnalyticsFilterName
import com.selmetec.youla.filters.api.domain.FastFiltersAnalytics
import org.json.JSONObject
import javax.inject.Inject

internal class FastFiltersAnalyticsImpl @Inject constructor(
        analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder), FastFiltersAnalytics {

    /**
     * A missing filter name or slug is sent as an empty string, so both keys are always present in
     * the payload; position and the action's value are passed through unchanged.
     */
    override fun fastFilterClick(position: Int, analyticsFilterName: AnalyticsFilterName?, slugId: String?, action: AnalyticsFilterAction) {
        queueYTrackerEvent(
                createYTrackerEvent("search", "fast_filters").actionClick().element("baloon").values(JSONObject()
                                .putOpt("position", position)
                                .putOpt("filter_name", analyticsFilterName?.value ?: "")
                                .putOpt("slug_id", slugId ?: "")
                                .putOpt("button_action", action.value))
        )
    }

    /**
     * Unlike the other methods, this one uses a predefined contract event type with an empty
     * payload instead of the builder chain.
     */
    override fun filtersClick() {
        queueYTrackerEvent(AnalyticsContract.EventType.CLIENT_SEARCH_FILTER_CLICK, JSONObject())
    }

    override fun categorySuggestsBottomSheetShow() {
        queueYTrackerEvent(
                createYTrackerEvent("search", "suggested_categories").actionShow().element("bottom_sheet")
        )
    }

    /**
     * Ids arrive as strings and are sent as numbers; a non-numeric id yields null, which putOpt
     * skips, so "12" is sent as 12 while "abc" leaves the key out entirely.
     */
    override fun suggestedCategoryInBottomSheetClick(categoryId: String, subcategoryId: String, position: Int) {
        queueYTrackerEvent(
                createYTrackerEvent("search", "suggested_categories").actionClick().element("category_button").values(JSONObject()
                                .putOpt("category_id", categoryId.toIntOrNull())
                                .putOpt("subcategory_id", subcategoryId.toIntOrNull())
                                .putOpt("position", position))
        )
    }
}

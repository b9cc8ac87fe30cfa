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
     * the event.
     */
    override fun fastFilterClick(position: Int, analyticsFilterName: AnalyticsFilterName?, slugId: String?, action: AnalyticsFilterAction) {
        queueYTrackerEvent(
                values(
                        element(actionClick(createYTrackerEvent("search", "fast_filters")), "baloon"),
                        JSONObject()
                                .putOpt("position", position)
                                .putOpt("filter_name", analyticsFilterName?.value ?: "")
                                .putOpt("slug_id", slugId ?: "")
                                .putOpt("button_action", action.value)
                )
        )
    }

    override fun filtersClick() {
        // This event carries no parameters, only an empty JSON object.
        queueYTrackerEvent(AnalyticsContract.EventType.CLIENT_SEARCH_FILTER_CLICK, JSONObject())
    }

    override fun categorySuggestsBottomSheetShow() {
        queueYTrackerEvent(
                element(actionShow(createYTrackerEvent("search", "suggested_categories")), "bottom_sheet")
        )
    }

    /**
     * A non-numeric category or subcategory id becomes null, and putOpt then leaves that key out
     * of the event.
     */
    override fun suggestedCategoryInBottomSheetClick(categoryId: String, subcategoryId: String, position: Int) {
        queueYTrackerEvent(
                values(
                        element(actionClick(createYTrackerEvent("search", "suggested_categories")), "category_button"),
                        JSONObject()
                                .putOpt("category_id", categoryId.toIntOrNull())
                                .putOpt("subcategory_id", subcategoryId.toIntOrNull())
                                .putOpt("position", position)
                )
        )
    }
}

/*
 * Sends fast-filter analytics. fastFilterClick builds a tracker event under category "search" and
 * subcategory "fast_filters", marks it as a click on the "baloon" element and attaches a JSON
 * payload before queueing it. filtersClick queues a fixed event type with an empty JSON object.
 */
package com.selmetec.youla.filters.fastfilters

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.filters.domain.analytic.AnalyticsFilterAction
import com.selmetec.youla.filters.domain.analytic.AnalyticsFilterName
import com.selmetec.youla.filters.domain.analytic.FastFiltersAnalytics

import javax.inject.Inject

import org.json.JSONObject

class FastFiltersAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder),
    FastFiltersAnalytics {

    private val CATEGORY_SEARCH = "search"
    private val SUBCATEGORY_FAST_FILTERS = "fast_filters"

    private val ELEMENT_BALOON = "baloon"

    private val VALUE_POSITION = "position"
    private val VALUE_FILTER_NAME = "filter_name"
    private val VALUE_SLUG_ID = "slug_id"
    private val VALUE_BUTTON_ACTION = "button_action"

    override fun fastFilterClick(
        position: Int,
        analyticsFilterName: AnalyticsFilterName?,
        slugId: String?,
        action: AnalyticsFilterAction
    ) {
        // The nested calls apply from the inside out: create the event, mark it a click, set its
        // element, then attach the values.
        queueYTrackerEvent(
            values(
                element(
                    actionClick(
                        createYTrackerEvent(
                            CATEGORY_SEARCH,
                            SUBCATEGORY_FAST_FILTERS
                        )
                    ),
                    ELEMENT_BALOON
                ),
                prepareValues(position, analyticsFilterName, slugId, action)
            )
        )
    }

    override fun filtersClick() {
        tracker.queueEvent(
            EVENT_TYPE.CLIENT_SEARCH_FILTER_CLICK,
            JSONObject()
        )
    }

    /**
     * org.json's putOpt skips null values, so the elvis defaults keep both keys present. For
     * example, position 3 with no name or slug gives
     * {"position":3,"filter_name":"","slug_id":"","button_action":action.value}.
     */
    private fun prepareValues(
        position: Int,
        analyticsFilterName: AnalyticsFilterName?,
        slugId: String?,
        action: AnalyticsFilterAction
    ): JSONObject = JSONObject()
        .putOpt(VALUE_POSITION, position)
        .putOpt(VALUE_FILTER_NAME, analyticsFilterName?.value ?: "")
        .putOpt(VALUE_SLUG_ID, slugId ?: "")
        .putOpt(VALUE_BUTTON_ACTION, action.value)
}

/*
 * Converts fast filter UI events and numeric filter ids into the analytics enums taken by
 * fastFilterClick.
 */
package com.selmetec.youla.filters.api.domain

import com.selmetec.youla.filters.api.presentation.FastFilterActions

/**
 * Only CHECK_CHANGED reads isChecked; for example, false gives DISABLE.
 */
internal fun FastFilterActions.fastFilterActionToFilterAction(isChecked: Boolean) = when (this) {
    FastFilterActions.CHECK_CHANGED ->
        if (isChecked) AnalyticsFilterAction.ENABLE else AnalyticsFilterAction.DISABLE
    FastFilterActions.BUTTON_CLICK -> AnalyticsFilterAction.CANCEL
    FastFilterActions.BALOON_CLICK -> AnalyticsFilterAction.OPEN
}

/**
 * Any id not listed, such as 6 or 8, returns null, which fastFilterClick accepts as its nullable
 * name.
 */
internal fun Int.filterIdToFilterName() = when (this) {
    1 -> AnalyticsFilterName.GEO
    2 -> AnalyticsFilterName.DISTANCE
    3 -> AnalyticsFilterName.PRICE
    4 -> AnalyticsFilterName.DATE_PUBLISHED
    5 -> AnalyticsFilterName.CATEGORY
    7 -> AnalyticsFilterName.SORTING
    9 -> AnalyticsFilterName.PAYMENT_AVAILABLE
    10 -> AnalyticsFilterName.DELIVERY_AVAIALABLE
    11 -> AnalyticsFilterName.DISCOUNT_AVAILABLE
    15 -> AnalyticsFilterName.IS_STORE
    else -> null
}

/*
 * Converts fast filter data into analytics values for fastFilterClick: a numeric filter id becomes
 * an AnalyticsFilterName, and a FastFilterActions event plus checkbox state becomes an
 * AnalyticsFilterAction.
 */
@file:JvmName("FastFiltersAnalyticsKt")

package com.selmetec.youla.filters.domain.analytic

import com.selmetec.youla.filters.domain.analytic.AnalyticsFilterAction.*
import com.selmetec.youla.filters.domain.analytic.AnalyticsFilterName.*
import com.selmetec.youla.filters.presentation.model.FastFilterActions

/**
 * Ids without a case, such as 6 or 8, return null, which fastFilterClick accepts as its name.
 */
fun Int.filterIdToFilterName() : AnalyticsFilterName? {
    return when(this) {
        1 -> GEO
        2 -> DISTANCE
        3 -> PRICE
        4 -> DATE_PUBLISHED
        5 -> CATEGORY
        7 -> SORTING
        9 -> PAYMENT_AVAILABLE
        10 -> DELIVERY_AVAIALABLE
        11 -> DISCOUNT_AVAILABLE
        else -> null
    }
}

/**
 * isChecked matters only for CHECK_CHANGED: true gives ENABLE, false gives DISABLE.
 */
fun FastFilterActions.fastFilterActionToFilterAction(isChecked : Boolean) : AnalyticsFilterAction {
    return when(this) {
        FastFilterActions.BALOON_CLICK -> OPEN
        FastFilterActions.BUTTON_CLICK -> CANCEL
        FastFilterActions.CHECK_CHANGED -> if(isChecked) ENABLE else DISABLE
    }
}

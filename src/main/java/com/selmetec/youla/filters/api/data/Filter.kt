/*
 * Decides whether a filter stored under a given key differs from an untouched default filter. The
 * home filter key is always treated as not significant.
 */
package com.selmetec.youla.filters.api.data

import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.isDefaultBottomPrice
import com.selmetec.youla.filters.api.data.model.isDefaultDate
import com.selmetec.youla.filters.api.data.model.isDefaultTopPrice

fun Filter.isSignificantForKey(filterKey: String): Boolean {
    return when (filterKey) {
        // the home filter is never significant
        "HOME_FILTER_KEY" -> false
        else -> {
            // The filter is insignificant only when every default condition holds at once, and any
            // single deviation makes it significant. A null filterFields counts the same as an
            // empty one.
            !(!isSearchFilter && isDefaultCategory &&
                    isDefaultTopPrice() && isDefaultBottomPrice() && isDefaultDate() &&
                    !isOnlySafePayment && !isOnlyDiscount && !isOnlyDelivery && !isOnlyFreeDelivery &&
                    !filterFields?.isNotEmpty().orFalse() && salaryType == null && !storeMode)
        }
    }
}

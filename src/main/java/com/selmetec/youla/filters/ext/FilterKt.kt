/*
 * Decides whether a filter differs from the default enough to count as applied. For the key
 * "HOME_FILTER_KEY" the answer is always false. Otherwise any single non-default setting makes it
 * true, for example a default filter with only isOnlyDelivery set. A null filterFields counts as
 * empty through orFalse.
 */
package com.selmetec.youla.filters.ext

import com.selmetec.youla.filters.data.model.Filter
import com.selmetec.youla.filters.data.model.isDefaultBottomPrice
import com.selmetec.youla.filters.data.model.isDefaultDate
import com.selmetec.youla.filters.data.model.isDefaultTopPrice
import com.selmetec.youla.base.utils.ktx.orFalse

fun Filter.isSignificantForKey(filterKey: String): Boolean {
    if (filterKey == "HOME_FILTER_KEY") {
        return false
    }
    return !(!isSearchFilter &&
            isDefaultCategory &&
            isDefaultTopPrice() &&
            isDefaultBottomPrice() &&
            isDefaultDate() &&
            !isOnlySafePayment &&
            !isOnlyDiscount &&
            !isOnlyDelivery &&
            !isOnlyFreeDelivery &&
            !(this.filterFields?.isNotEmpty().orFalse()) &&
            salaryType == null &&
            !storeMode)
}

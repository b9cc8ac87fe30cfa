/*
 * Remembers, in memory only, which products have had the first discount tooltip shown. State lasts
 * as long as this instance.
 */
package com.selmetec.youla.app_alert.promotion_discount

import android.util.SparseArray
import javax.inject.Inject

class PromotionDiscountTooltipManager @Inject constructor() {

    /**
     * Keyed by productId.hashCode(), with the id stored as the value.
     */
    private val shownTooltips = SparseArray<String>()

    fun needShowFirstDiscountTooltip(productId: String): Boolean {
        return shownTooltips.get(productId.hashCode()) == null
    }

    fun setFirstDiscountTooltipShowed(productId: String) {
        shownTooltips.put(productId.hashCode(), productId)
    }
}

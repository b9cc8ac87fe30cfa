package com.selmetec.youla.features.app_alert.promotion_discount

import android.util.SparseArray

import javax.inject.Inject

/**
 * Помогаем показывать тултип
 * о первой скидке только один раз и только
 * на указнном продукте
 */

class PromotionDiscountTooltipManager @Inject constructor() {

    /**
     * Entries are kept only in memory for this instance and keyed by productId.hashCode(), so ids
     * with equal hash codes share a slot.
     */
    private val shownProductTooltips = SparseArray<String>()

    fun needShowFirstDiscountTooltip(productId: String) : Boolean {

        return shownProductTooltips.get(productId.hashCode()) == null
    }

    fun setFirstDiscountTooltipShowed(productId: String) {

        shownProductTooltips.put(productId.hashCode(), productId)
    }
}

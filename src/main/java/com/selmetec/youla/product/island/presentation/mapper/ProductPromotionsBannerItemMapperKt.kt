/*
 * Turns a promotions banner block into a discount adapter item, choosing its border drawable from
 * the block's alias.
 */
package com.selmetec.youla.product.island.presentation.mapper

import androidx.annotation.DrawableRes
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

/**
 * Only the exact lowercase aliases "lite", "full" and "trial" have their own borders. Any other
 * alias gets the maximum border.
 */
@DrawableRes
private fun String.toBorderDrawableResource(): Int = when (this) {
    "lite" -> R.drawable.vas_turbo_border_ripple
    "full" -> R.drawable.vas_premium_border_ripple
    "trial" -> R.drawable.vas_trial_border
    else -> R.drawable.vas_maximum_border_ripple
}

fun ProductBlock.PromotionsBanner.toPromotionDiscount(): ProductAdapterItem.PromotionDiscount
    = ProductAdapterItem.PromotionDiscount(
       title = title,
       description = description,
       iconUrl = iconUrl,
       borderResId = alias.toBorderDrawableResource()
   )

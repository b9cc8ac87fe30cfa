/*
 * Carries the title, message and image for the add-product promo sheet.
 */
package com.selmetec.youla.features.feed.presentation.promo

import androidx.annotation.DrawableRes
import com.selmetec.youla.R

class AddProductPromo(
    val title: String?,
    val message: String?,
    @DrawableRes val image: Int = R.drawable.add_product_promo_coin,
)

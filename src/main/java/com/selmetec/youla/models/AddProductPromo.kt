/*
 * Holds image, texts and button size for an add-product promo.
 */
package com.selmetec.youla.models

import com.selmetec.youla.R

/**
 * fallbackImage defaults to a drawable resource id.
 */
class AddProductPromo(
    val image: String?,
    val title: String?,
    val message: String?,
    val fallbackImage: Int = R.drawable.add_product_promo_coin,
    val hasBigButton: Boolean = false
)

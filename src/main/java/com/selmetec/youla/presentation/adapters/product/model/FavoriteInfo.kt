package com.selmetec.youla.presentation.adapters.product.model

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * The favorite info model, which contains the information about product's heart icon.
 */

data class FavoriteInfo(
    val isFavorite: Boolean,
    val isFavIconShown: Boolean,
    val favDescription: String,
    @DrawableRes val favImageResource: Int = 0,
    @ColorInt val favColor: Int = 0
) {
    /** The older tiles' order: icon state, shown flag, drawable, label, tint. */
    constructor(
        isFavorite: Boolean,
        isFavIconShown: Boolean,
        @DrawableRes favImageResource: Int,
        favDescription: String,
        @ColorInt favColor: Int
    ) : this(isFavorite, isFavIconShown, favDescription, favImageResource, favColor)
}

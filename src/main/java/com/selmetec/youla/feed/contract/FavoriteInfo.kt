package com.selmetec.youla.feed.contract

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * The heart icon of a product tile: whether the product is a favorite, whether the icon shows,
 * its drawable, its spoken label and its tint.
 */
data class FavoriteInfo(
    val isFavorite: Boolean,
    val isFavIconShown: Boolean,
    @DrawableRes val favImageResource: Int,
    val favDescription: String,
    @ColorInt val favColor: Int
)

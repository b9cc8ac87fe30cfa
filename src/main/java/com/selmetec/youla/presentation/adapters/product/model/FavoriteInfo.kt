package com.selmetec.youla.presentation.adapters.product.model

/**
 * The favorite info model, which contains the information about product's heart icon.
 */

data class FavoriteInfo(
    val isFavorite: Boolean,
    val isFavIconShown: Boolean,
    val favDescription: String
)

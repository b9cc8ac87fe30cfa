/*
 * Contract for reporting favorites-tab events: a product being shown, and a favorite toggle with
 * category, subcategory, price and product id.
 */
package com.selmetec.youla.favorites.analytics

import com.selmetec.youla.models.ShowEvent

interface FavoritesTabAnalytics {
    fun onProductShow(adShowEvent: ShowEvent)
    fun favoriteClick(isFavorite: Boolean,
                      categoryId: String,
                      subcategoryId: String,
                      price: Long,
                      productId: String)
}

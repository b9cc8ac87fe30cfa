/*
 * Sends favorite-related analytics: wishlist pixel events go through sendNewPixelEvent, and a
 * MyTracker event goes through sendMyTracker; both methods are inherited from BaseAnalytics.
 */
package com.selmetec.youla.favorites.impl.internal.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.pixel.PixelEventType
import com.selmetec.youla.analitycs.api.pixel.VkPixelEvent
import com.selmetec.youla.favorites.api.FavoriteAnalytics

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class FavoriteAnalyticsImpl @Inject constructor(
    analyticsTracker: AnalyticsTracker
) : BaseAnalytics(analyticsTracker), FavoriteAnalytics {

    override fun pressFavorite(
        isFavorite: Boolean,
        categoryId: String,
        subcategoryId: String,
        price: Long,
        productId: String
    ) {
        // When isFavorite is true, only a REMOVE_FROM_WISHLIST pixel is sent. When it is false,
        // only the AddFavourite tracker event is sent, carrying the category and subcategory map,
        // and no pixel is sent.
        if (isFavorite) {
            sendNewPixelEvent(VkPixelEvent(getPixelSettings(), PixelEventType.REMOVE_FROM_WISHLIST, categoryId, productId, price))
        } else {
            sendMyTracker("AddFavourite", BaseAnalytics.MT.createCategoriesMap(categoryId, subcategoryId))
        }
    }

    /**
     * Unlike in pressFavorite, the category and the price may be null here; they are passed to the
     * pixel as they are.
     */
    override fun addItem(productId: String, productCategory: String?, productPrice: Long?) {
        sendNewPixelEvent(VkPixelEvent(getPixelSettings(), PixelEventType.ADD_TO_WISHLIST, productCategory, productId, productPrice))
    }

    override fun removeItem(productId: String, productCategory: String?, productPrice: Long?) {
        sendNewPixelEvent(VkPixelEvent(getPixelSettings(), PixelEventType.REMOVE_FROM_WISHLIST, productCategory, productId, productPrice))
    }
}

/*
 * Reports wishlist changes. addItem and removeItem send VK pixel events built from the shared
 * pixelSettings, and pressFavorite picks a path from the isFavorite flag. As a @Singleton, one
 * instance serves every caller in the graph.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.api.BaseAnalytics.MT
import com.selmetec.youla.analitycs.api.pixel.PixelEventType
import com.selmetec.youla.analitycs.api.pixel.VkPixelEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FavoriteAnalytics @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder) {
    /**
     * Category, id and price pass straight into the pixel event, and the nullable category and
     * price are forwarded as null.
     */
    fun addItem(productId: String, productCategory: String?, productPrice: Long?) {
        sendPixelEvent(
            VkPixelEvent(
                pixelSettings,
                PixelEventType.ADD_TO_WISHLIST,
                productCategory,
                productId,
                productPrice
            )
        )
    }

    fun removeItem(productId: String, productCategory: String?, productPrice: Long?) {
        sendPixelEvent(
            VkPixelEvent(
                pixelSettings,
                PixelEventType.REMOVE_FROM_WISHLIST,
                productCategory,
                productId,
                productPrice
            )
        )
    }

    /**
     * When isFavorite is false, it sends an "AddFavourite" send1Link event with a category map.
     * When it is true, it sends the remove-from-wishlist pixel with categoryId as the category.
     * Neither branch calls addItem.
     */
    fun pressFavorite(
        isFavorite: Boolean,
        categoryId: String, subcategoryId: String, price: Long, productId: String
    ) {
        if (!isFavorite) {
            // The categories map is copied into a new HashMap before being passed on.
            send1Link("AddFavourite", HashMap(MT.createCategoriesMap(categoryId, subcategoryId)))
        } else {
            removeItem(productId, categoryId, price)
        }
    }
}

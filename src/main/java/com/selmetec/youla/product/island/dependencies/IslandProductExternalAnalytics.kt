/*
 * Declares the analytics events a product screen sends. Every method returns Unit, so the caller
 * gets back neither a result nor an error. Events take product or category identifiers and, where
 * needed, analytics context such as a nullable AnalyticsIdsBox, a raw ids string, an Action and
 * the previous Source.
 */
package com.selmetec.youla.product.island.dependencies

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.data.model.product.ProductEntity

interface IslandProductExternalAnalytics {
    fun sendAddFavorite(categoryId: String, subcategoryId: String)
    fun sendPressCallButton(productId: String, isOwner: Boolean)
    fun sendPressP2P(productId: String, fromBottomSheet: Boolean, prevSource: Source)
    /**
     * Takes the same product, category and analytics arguments as sendSellerCallAnalytics, and
     * adds the bottom-sheet flag, the call type and the previous source.
     */
    fun sendPressSellerCall(
        product: ProductEntity,
        categoryId: String,
        subcategoryId: String,
        fromBottomSheet: Boolean,
        callType: String,
        analyticsIdsBox: AnalyticsIdsBox?,
        analyticsIdsString: String?,
        action: Action?,
        prevSource: Source
    )
    fun sendSellerCallAnalytics(
        product: ProductEntity,
        categoryId: String,
        subcategoryId: String,
        analyticsIdsBox: AnalyticsIdsBox?,
        analyticsIdsString: String?,
        action: Action?
    )
    /**
     * Prices are Long and discount is an Int. The signature keeps price, discountedPrice and
     * discount as separate values.
     */
    fun sendViews(
        productId: String,
        isOwner: Boolean,
        prevSource: Source,
        analyticsIdsBox: AnalyticsIdsBox?,
        isPromoted: Boolean,
        canBuy: Boolean,
        isSubscribed: Boolean,
        isFreeDeliveryAvailable: Boolean,
        price: Long,
        discountedPrice: Long,
        discount: Int
    )
    fun sendVisitAd(categoryId: String, subcategoryId: String)
}

/*
 * Builds the analytics payloads for a product view and hands them to AnalyticsManager.
 * sendViewRequest assembles a YParams from the product and its owner, the request manager's login
 * state, caller-supplied swipe parameters, the injected AnalyticsIdsBox and device build data,
 * then reports it through adView. sendViewMineRequest builds a small JSONObject instead and
 * reports it through adViewMine. Neither method keeps state between calls; the only shared inputs
 * are the constructor values.
 */
package com.selmetec.youla.utils

import android.os.Build
import android.text.TextUtils

import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.models.AnalyticsIdsBox
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.YParams
import com.selmetec.youla.network.YRequestManager

import org.json.JSONException
import org.json.JSONObject

/**
 * The referrerCode given here only drives the is_promoted flag of view events; the mine event
 * takes its own referrer code on each call.
 */
class ProductViewHelper (
    private val requestManager: YRequestManager,
    private val referrerCode: Int,
    private val analyticsIdsBox: AnalyticsIdsBox,
) {
    fun sendViewRequest(product: ProductEntity, swipeParams: YParams) {
        AnalyticsManager.adView(getViewRequestParams(product, swipeParams))
    }

    fun sendViewMineRequest(productEntity: ProductEntity, referrerCode: Int, sourceView: String) {
        AnalyticsManager.adViewMine(getViewMineRequestParams(productEntity, referrerCode, sourceView))
    }

    private fun getViewRequestParams(product: ProductEntity, swipeParams: YParams): YParams {
        val params = YParams()
        val owner = product.getOwner()
        // A null subscription flag on the owner is reported as not subscribed.
        val subscribed: Boolean = product.getOwner().isSubscribed ?: false
        params.add("is_subscribed", TypeFormatter.paramBooleanValue(subscribed))
        params.add("can_buy", TypeFormatter.paramBooleanValue(product.isCanBuy))
        // Anonymous viewers get no target_user key at all rather than an empty value.
        if (requestManager.isAuthorized) params.add("target_user", requestManager.userId)
        // Swipe parameters are merged after the user fields and before the product and analytics
        // ids.
        params.putAll(swipeParams)
        params.add("product_id", product.getId())
        params.addIfNotNull("source", analyticsIdsBox.source)
        params.addIfNotNull("engine", analyticsIdsBox.engine)
        // Unlike the addIfNotNull fields, an empty search id is skipped as well as a null one.
        if (TextUtils.isEmpty(analyticsIdsBox.searchId).not()) {
            params.add("search_id", analyticsIdsBox.searchId)
        }
        params.addIfNotNull("src_sim_qid", analyticsIdsBox.simQid)
        params.addIfNotNull("similar_type", analyticsIdsBox.similarType)
        params.addIfNotNull("source_product", analyticsIdsBox.sourceProduct)
        params.addIfNotNull("search_type", analyticsIdsBox.searchType)
        params.addIfNotNull("bundle_id", analyticsIdsBox.bundleId)
        params.addIfNotNull("bundle_get_qid", analyticsIdsBox.bundleGetQid)
        val isPromotedValue = getIsPromotedValue(product, referrerCode)
        // discount type 3 is a promo code discount
        val promoDiscount = product.discounts?.find { discount -> discount.type == 3 }
        val isDiscountActivated = product.discount > 0
        // The promo code discount wins over a plain discount: a product with discount 10 and a
        // type-3 entry reports promocode_discount. With neither, the key is still sent with an
        // empty value. A null discounts list counts as no promo discount.
        when {
            promoDiscount != null -> params.add("discount_type", "promocode_discount")
            isDiscountActivated -> params.add("discount_type", "safe_deal")
            else -> params.add("discount_type", "")
        }
        params.add("is_promoted", TypeFormatter.paramBooleanValue(isPromotedValue))
        params.add("is_discount_activated", TypeFormatter.paramBooleanValue(isDiscountActivated))
        params.add("discount", product.discount.toString())
        params.add("price_after_discount", product.discountedPrice.toString())
        params.add("price", product.price.toString())
        params.add("verified", TypeFormatter.paramBooleanValue(owner.isVerified))
        params.add("brand", Build.BRAND)
        params.add("model", Build.MODEL)
        // delivery type 2 means free delivery is available
        params.add("free_delivery_available", product.deliveryType == 2)
        return params
    }

    private fun getViewMineRequestParams(
        productEntity: ProductEntity,
        referrerCode: Int,
        sourceView: String
    ): JSONObject {
        val `object` = JSONObject()
        // A JSONException from any put is swallowed, so the keys written before it stay and the
        // object is returned anyway.
        try {
            `object`.put("product_id", productEntity.id)
            `object`.put("user_id", requestManager.userId)
            `object`.put("can_promote", productEntity.isCanPromote)
            `object`.put("source_screen", referrerCode)
            `object`.put("source_view", sourceView)
        } catch (ignored: JSONException) {
        }
        return `object`
    }

    private fun getIsPromotedValue(
        productEntity: ProductEntity,
        referrerCode: Int
    ): Boolean {
        // isPaidAd is consulted only for feed referrers; any other code gives false without
        // calling it.
        return isFromFeed(referrerCode) && productEntity.isPaidAd(
            referrerCode
        )
    }

    // referrer codes 1 and 2 are the feed screens
    private fun isFromFeed(referrerCode: Int): Boolean {
        return referrerCode == 1 ||
            referrerCode == 2
    }
}

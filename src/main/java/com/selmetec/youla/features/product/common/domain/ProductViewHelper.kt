/*
 * Builds analytics payloads for a product view and hands them straight to AppAnalytics. One path
 * builds a JSONObject for adViewMine and the other a YParams map for adView. Each public send
 * method is the only entry point for its private builder. Both read the current user, screen
 * source and AnalyticsIdsBox at call time, so the values sent reflect their state at the moment of
 * the call.
 */
package com.selmetec.youla.features.product.common.domain

import android.os.Build
import android.text.TextUtils
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analytics.AppAnalytics
import com.selmetec.youla.data.model.Discount
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.presentation.model.YParams
import com.selmetec.youla.utils.TypeFormatter
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

internal class ProductViewHelper(
    val currentUserInfoProvider: CurrentUserInfoProvider,
    val source: Source,
    private val analyticsIdsBox: AnalyticsIdsBox,
    private val appAnalytics: AppAnalytics
) {
    /**
     * A JSONException stops filling at the failing put. Entries added before it remain, and the
     * partly filled object is still returned and sent.
     */
    private fun createViewMineJson(productEntity: ProductEntity, sourceView: String): JSONObject {
        return JSONObject().apply {
            try {
                put("product_id", productEntity.id)
                put("user_id", currentUserInfoProvider.getUserId())
                put("can_promote", productEntity.isCanPromote)
                put("source_screen", source.referrerCodeCompat)
                put("source_view", sourceView)
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
    }

    /**
     * Entries are added in a fixed sequence: the subscription, buy and target-user flags, then
     * swipeParams, then product_id, the analytics ids and the discount and device fields.
     */
    private fun buildViewParams(
        product: ProductEntity,
        swipeParams: YParams,
        sourceView: String
    ): YParams {
        val params = YParams()
        params.add(
            "is_subscribed",
            TypeFormatter.paramBooleanValue(product.getOwner().isSubscribed ?: false)
        )
        params.add("can_buy", TypeFormatter.paramBooleanValue(product.isCanBuy))
        // target_user is left out entirely for users who are not authorised.
        if (currentUserInfoProvider.isAuthorised()) {
            params.add("target_user", currentUserInfoProvider.getUserId())
        }
        params.putAll(swipeParams)
        params.add("product_id", product.id)
        params.addIfNotNull("source", analyticsIdsBox.source)
        params.addIfNotNull("engine", analyticsIdsBox.engine)
        // search_id is checked with TextUtils.isEmpty rather than addIfNotNull, so an empty search
        // id is skipped as well as a null one.
        if (!TextUtils.isEmpty(analyticsIdsBox.searchId)) {
            params.add("search_id", analyticsIdsBox.searchId)
        }
        params.addIfNotNull("src_sim_qid", analyticsIdsBox.simQid)
        params.addIfNotNull("similar_type", analyticsIdsBox.similarType)
        params.addIfNotNull("source_product", analyticsIdsBox.sourceProduct)
        params.addIfNotNull("search_type", analyticsIdsBox.searchType)
        params.addIfNotNull("bundle_id", analyticsIdsBox.bundleId)
        params.addIfNotNull("bundle_get_qid", analyticsIdsBox.bundleGetQid)
        // The first discount whose type equals 3 sets the promocode flag. A null discounts list
        // gives no match.
        val discountEntity: Discount? = product.discounts?.firstOrNull {
            it.type == 3
        }
        val hasPromocodeDiscount: Boolean = discountEntity != null
        val hasOneDiscount = product.discount > 0
        params.apply {
            // The promocode check wins. A type-3 entry with discount 500 reports
            // "promocode_discount". Discount 500 with no type-3 entry reports "safe_deal".
            // Discount 0 with no type-3 entry reports an empty string.
            when {
                hasPromocodeDiscount -> {
                    add("discount_type", "promocode_discount")
                }
                hasOneDiscount -> {
                    add("discount_type", "safe_deal")
                }
                else -> {
                    add("discount_type", "")
                }
            }
            // is_discount_activated follows only discount > 0, so a promocode-only product with
            // discount 0 reports it as false.
            add("is_discount_activated", TypeFormatter.paramBooleanValue(hasOneDiscount))
            add("discount", product.discount.toString())
            add("price_after_discount", product.discountedPrice.toString())
            add("price", product.price.toString())
            // Device brand and model from android.os.Build go into every view event.
            add("brand", Build.BRAND)
            add("model", Build.MODEL)
            // free_delivery_available is true only when deliveryType equals 2.
            add("free_delivery_available", product.deliveryType == 2)
            add("source_view", sourceView)
        }

        return params
    }

    fun sendViewMineRequest(productEntity: ProductEntity, sourceView: String) {
        appAnalytics.adViewMine(createViewMineJson(productEntity, sourceView))
    }

    fun sendViewRequest(product: ProductEntity, swipeParams: YParams, sourceView: String) {
        appAnalytics.adView(buildViewParams(product, swipeParams, sourceView))
    }
}

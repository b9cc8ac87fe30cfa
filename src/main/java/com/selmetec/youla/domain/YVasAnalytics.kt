package com.selmetec.youla.domain

import com.selmetec.youla.data.model.product.VasProduct
import org.json.JSONObject

/**
 * The isPromotion flags select between promotion and boost events. Most methods take ready-built
 * params, while the VasProduct methods build them from the product.
 */
interface YVasAnalytics {
    fun showScreenPromotionType(jsonParams: JSONObject)

    fun clickPromotionTypeDetails(jsonParams: JSONObject)

    fun clickPromotionType(isPromotion: Boolean, jsonParams: JSONObject)

    fun showClosePromotionType(jsonParams: JSONObject)


    fun clickPromotionPayBonuses(jsonParams: JSONObject)


    fun clickBuyPromotionType(isCard: Boolean, jsonParams: JSONObject)

    fun showConfirmPayAlert(isPromotion: Boolean, jsonParams: JSONObject)

    fun clickConfirmPay(isPromotion: Boolean, jsonParams: JSONObject)


    fun pressBuyPromotion(product: VasProduct)


    fun showScreenBuyPromotion(jsonParams: JSONObject)

    fun showScreenWebViewBuyPromotion(isPromotion:Boolean, isCard:Boolean, jsonParams: JSONObject)

    fun closeWebViewBuyPromotion(isPromotion:Boolean, jsonParams: JSONObject)


    fun showScreenPopup(isPromotion:Boolean, jsonParams:JSONObject)

    fun showScreenErrorPay(isPromotion: Boolean, product: VasProduct, promotionId: String?)

    fun clickRetryPay(isPromotion: Boolean, product: VasProduct, promotionId: String?)
}

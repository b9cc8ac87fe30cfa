/*
 * Declares the analytics contract for the promotion and boost purchase screens, which VasAnalytics
 * implements. It also holds the string keys and values used to fill event parameters. Methods that
 * take jsonParams expect a payload the caller has prepared. Methods that take a VasProduct leave
 * payload building to the implementation. Boolean arguments choose between paired promotion/boost
 * or card/phone events.
 */
package com.selmetec.youla.domain

import com.selmetec.youla.data.model.product.VasProduct
import org.json.JSONObject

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

/**
 * These are parameter keys for event payloads. VasAnalytics.buildParams writes the category,
 * subcategory, product and promotion keys as literal strings equal to these constants.
 */
const val PARAM_CATEGORY_ID = "category_id"
const val PARAM_SUBCATEGORY_ID = "subcategory_id"
const val PARAM_USED = "vas_used"

const val PARAM_PRODUCT_ID = "product_id"
const val PARAM_PROMOTION_ID = "promotion_id"
const val PARAM_FIRST_PAID = "first_paid"
const val PARAM_SCREEN = "promotion_screen"
const val PARAM_COST = "cost"
const val PARAM_COST_BEFORE_DISCOUNT = "cost_before_discount"
const val PARAM_DISCOUNT = "discount"
const val PARAM_PACK_SIZE = "vas_pack_size"
const val PARAM_PACK_SIZE_NEXT = "vas_pack_size_next"
const val PARAM_COST_BONUSES = "cost_bonuses"
const val PARAM_ENABLE_BONUS = "enable"
const val PARAM_PROMOTION_TYPE = "promotion_type"
const val PARAM_PAY_METHOD = "pay_method"
const val PARAM_SOURCE_SCREEN = "source_screen"
const val PARAM_CLICK_TYPE = "click_type"
const val PARAM_IS_DISCOUNT = "is_discount"
const val PARAM_PLAN_ID = "plan_id"
const val PARAM_RB_CODE = "rb_code"
const val PARAM_ACTION_TYPE = "vas_action_type"

const val PARAM_PLACE_ID = "place_id"
/**
 * Holds the same text as PARAM_PROMOTION_TYPE but is declared as a value rather than a key.
 */
const val VALUE_PROMOTION_TYPE = "promotion_type"
const val VALUE_CLICK_TYPE_BUTTON = "button"
/**
 * The payment method values are strings, so payloads carry them as JSON strings rather than
 * numbers.
 */
const val VALUE_PAYMENT_METHOD_NONE = "0"
const val VALUE_PAYMENT_METHOD_CARD = "1"
const val VALUE_PAYMENT_METHOD_PHONE = "2"
const val VALUE_PAYMENT_METHOD_WALLET = "4"
const val PARAM_VALUES = "values"
const val VALUE_PAYMENT_METHOD_VK_PAY_WALLET = "5"

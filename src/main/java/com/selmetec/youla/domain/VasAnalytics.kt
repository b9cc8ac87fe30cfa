/*
 * Maps promotion and boost screen interactions to analytics event types and hands each one, with
 * its JSON parameters, to the inherited queueYTrackerEvent through the private sendEvent. Most
 * methods take parameters the caller has already built, while the product-based ones build their
 * own payload with buildParams. Boolean flags pick between paired event types, so every call sends
 * exactly one event. The class keeps no state beyond the tracker passed to its base class.
 */
package com.selmetec.youla.domain

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.data.model.product.VasProduct
import javax.inject.Inject
import org.json.JSONObject

class VasAnalytics @Inject constructor(
    analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder),
    YVasAnalytics {

    /**
     * Builds the payload for product-based events from the product's category, subcategory and id.
     * putOpt leaves promotion_id out when it is null, so the key is absent rather than present
     * with a null value. The literal keys match PARAM_CATEGORY_ID, PARAM_SUBCATEGORY_ID,
     * PARAM_PRODUCT_ID and PARAM_PROMOTION_ID.
     */
    private fun buildParams(product: VasProduct, promotionId: String? = null): JSONObject =
        JSONObject()
            .put("category_id", product.category)
            .put("subcategory_id", product.subcategory)
            .put("product_id", product.productId)
            .putOpt("promotion_id", promotionId)


    override fun showScreenPromotionType(jsonParams: JSONObject) =
        sendEvent(AnalyticsContract.EventType.CLIENT_PROMOTION_SCREEN_PROMOTION_TYPE_SHOW, jsonParams)

    override fun clickPromotionTypeDetails(jsonParams: JSONObject) =
        sendEvent(AnalyticsContract.EventType.CLIENT_PROMOTION_SCREEN_PROMOTION_TYPE_DETAILS, jsonParams)

    /**
     * true sends the promotion-type click event and false sends the boost-type click event;
     * jsonParams is passed through as given.
     */
    override fun clickPromotionType(isPromotion: Boolean, jsonParams: JSONObject) =
        if (isPromotion) sendEvent(AnalyticsContract.EventType.CLIENT_PROMOTION_SCREEN_PROMOTION_TYPE_CLICK, jsonParams)
        else sendEvent(AnalyticsContract.EventType.CLIENT_PROMOTION_SCREEN_BOOST_TYPE_CLICK, jsonParams)

    override fun showClosePromotionType(jsonParams: JSONObject) =
        sendEvent(AnalyticsContract.EventType.CLIENT_PROMOTION_SCREEN_PROMOTION_TYPE_CLOSE, jsonParams)


    override fun clickPromotionPayBonuses(jsonParams: JSONObject) =
        sendEvent(AnalyticsContract.EventType.PROMOTION_PAY_BONUSES, jsonParams)

    /**
     * isCard selects the card purchase event over the phone purchase event; the payload is
     * forwarded as is.
     */
    override fun clickBuyPromotionType(isCard: Boolean, jsonParams: JSONObject) =
        if (isCard) sendEvent(AnalyticsContract.EventType.BUY_PROMOTION_BY_CARD, jsonParams)
        else sendEvent(AnalyticsContract.EventType.BUY_PROMOTION_BY_PHONE, jsonParams)

    override fun showConfirmPayAlert(isPromotion: Boolean, jsonParams: JSONObject) =
        if (isPromotion) sendEvent(AnalyticsContract.EventType.SHOW_CONFIRM_PAY_PROMOTION, jsonParams)
        else sendEvent(AnalyticsContract.EventType.SHOW_CONFIRM_PAY_BOOST, jsonParams)

    override fun clickConfirmPay(isPromotion: Boolean, jsonParams: JSONObject) =
        if (isPromotion) sendEvent(AnalyticsContract.EventType.BUY_PROMOTION_BY_CARD, jsonParams)
        else sendEvent(AnalyticsContract.EventType.CLICK_CONFIRM_PAY_BOOST, jsonParams)


    /**
     * This is the only product-based method that relies on the default null promotion id, so its
     * payload never contains promotion_id.
     */
    override fun pressBuyPromotion(product: VasProduct) =
        sendEvent(AnalyticsContract.EventType.PRESS_BUY_PROMOTION, buildParams(product))


    override fun showScreenBuyPromotion(jsonParams: JSONObject) =
        sendEvent(AnalyticsContract.EventType.SHOW_BUY_PROMOTE_SCREEN, jsonParams)

    /**
     * Two flags choose among three events. For a promotion, isCard splits card from phone. For a
     * boost, isCard is ignored. Example: isPromotion=false with isCard=true still sends
     * SHOW_WEB_VIEW_BUY_BOOST.
     */
    override fun showScreenWebViewBuyPromotion(isPromotion: Boolean, isCard: Boolean, jsonParams: JSONObject) {
        if (isPromotion) {
            if (isCard)
                sendEvent(AnalyticsContract.EventType.SHOW_WEB_VIEW_BUY_PROMOTION_BY_CARD, jsonParams)
            else
                sendEvent(AnalyticsContract.EventType.SHOW_WEB_VIEW_BUY_PROMOTION_BY_PHONE, jsonParams)
        } else {
            sendEvent(AnalyticsContract.EventType.SHOW_WEB_VIEW_BUY_BOOST, jsonParams)
        }

    }

    override fun closeWebViewBuyPromotion(isPromotion: Boolean, jsonParams: JSONObject) =
        if (isPromotion) sendEvent(AnalyticsContract.EventType.CLOSE_PROMOTION_PAYMENT, jsonParams)
        else sendEvent(AnalyticsContract.EventType.CLOSE_BOOST_PAYMENT, jsonParams)


    override fun showScreenPopup(isPromotion: Boolean, jsonParams: JSONObject) =
        if (isPromotion) sendEvent(AnalyticsContract.EventType.SHOW_SUCCESS_PROMOTION_PAY, jsonParams)
        else sendEvent(AnalyticsContract.EventType.SHOW_SUCCESS_BOOST_PAY, jsonParams)

    /**
     * Builds the params once from the product and the optional promotion id, then sends the
     * promotion or the boost payment-error event with them.
     */
    override fun showScreenErrorPay(isPromotion: Boolean, product: VasProduct, promotionId: String?) {
        val params = buildParams(product, promotionId)
        if (isPromotion) sendEvent(AnalyticsContract.EventType.SHOW_ERROR_PROMOTION_PAY, params)
        else sendEvent(AnalyticsContract.EventType.SHOW_ERROR_BOOST_PAY, params)
    }

    /**
     * Uses the same payload as showScreenErrorPay, so error and retry events for one product carry
     * matching ids.
     */
    override fun clickRetryPay(isPromotion: Boolean, product: VasProduct, promotionId: String?) {
        val params = buildParams(product, promotionId)
        if (isPromotion) sendEvent(AnalyticsContract.EventType.CLICK_RETRY_PROMOTION_PAY, params)
        else sendEvent(AnalyticsContract.EventType.CLICK_RETRY_BOOST_PAY, params)

    }

    /**
     * Every event in this class goes through this single funnel, so changing the tracker call here
     * changes all of them.
     */
    private fun sendEvent(event: AnalyticsContract.EventType, jsonParams: JSONObject) =
        queueYTrackerEvent(event, jsonParams)
}

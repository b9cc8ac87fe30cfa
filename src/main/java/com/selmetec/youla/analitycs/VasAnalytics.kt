/*
 * Maps promotion and boost payment steps to EVENT_TYPE values and queues each with a JSON object
 * through the private sendYTrackerEvent. Most methods take ready JSON from the caller and pick one
 * of two or three event types from the isPromotion and isCard flags; pressBuyPromotion,
 * showScreenErrorPay and clickRetryPay instead build the JSON from a VasProduct with
 * prepareJsonParams.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.analitycs.event.EVENT_TYPE.*
import com.selmetec.youla.data.model.product.VasProduct
import com.selmetec.youla.domain.YVasAnalytics
import org.json.JSONObject

class VasAnalytics (analyticsHolder: AnalyticsHolder) : BaseAnalytics(analyticsHolder),
	YVasAnalytics {

	/**
	 * No promotionId is passed, so the JSON has no promotion_id key.
	 */
	override fun pressBuyPromotion(product: VasProduct) =
		sendYTrackerEvent(
			PRESS_BUY_PROMOTION,
			prepareJsonParams(product)
		)

	override fun showScreenPromotionType(jsonParams: JSONObject) =
		sendYTrackerEvent(
			CLIENT_PROMOTION_SCREEN_PROMOTION_TYPE_SHOW,
			jsonParams
		)

	/**
	 * true sends the promotion click, false the boost click.
	 */
	override fun clickPromotionType(isPromotion: Boolean, jsonParams: JSONObject) =
		if (isPromotion) {
			sendYTrackerEvent(CLIENT_PROMOTION_SCREEN_PROMOTION_TYPE_CLICK, jsonParams)
		} else {
			sendYTrackerEvent(CLIENT_PROMOTION_SCREEN_BOOST_TYPE_CLICK, jsonParams)
		}

	override fun clickPromotionTypeDetails(jsonParams: JSONObject) =
		sendYTrackerEvent(CLIENT_PRROMOTION_SCREEN_PROMOTION_TYPE_DETAILS, jsonParams)

	override fun clickPromotionPayBonuses(jsonParams: JSONObject) =
		sendYTrackerEvent(PROMOTION_PAY_BONUSES, jsonParams)

	override fun showClosePromotionType(jsonParams: JSONObject) =
		sendYTrackerEvent(CLIENT_PROMOTION_SCREEN_PROMOTION_TYPE_CLOSE, jsonParams)

	override fun showScreenBuyPromotion(jsonParams: JSONObject) =
		sendYTrackerEvent(SHOW_BUY_PROMOTE_SCREEN, jsonParams)

	/**
	 * isCard picks the card or the phone purchase event.
	 */
	override fun clickBuyPromotionType(isCard: Boolean, jsonParams: JSONObject) =
		if (isCard) {
			sendYTrackerEvent(BUY_PROMOTION_BY_CARD, jsonParams)
		} else {
			sendYTrackerEvent(BUY_PROMOTION_BY_PHONE, jsonParams)
		}

	/**
	 * isCard is read only when isPromotion is true; a boost always sends the boost web view event.
	 */
	override fun showScreenWebViewBuyPromotion(isPromotion: Boolean,
	                                           isCard: Boolean, jsonParams: JSONObject) {
		if (isPromotion) {
			if (isCard) {
				sendYTrackerEvent(SHOW_WEB_VIEW_BUY_PROMOTION_BY_CARD, jsonParams)
			} else {
				sendYTrackerEvent(SHOW_WEB_VIEW_BUY_PROMOTION_BY_PHONE, jsonParams)
			}
		} else {
			sendYTrackerEvent(SHOW_WEB_VIEW_BUY_BOOST, jsonParams)
		}
	}

	/**
	 * Promotion or boost payment close event, chosen by isPromotion.
	 */
	override fun closeWebViewBuyPromotion(isPromotion: Boolean, jsonParams: JSONObject) {
		if (isPromotion) {
			sendYTrackerEvent(CLOSE_PROMOTION_PAYMENT, jsonParams)
		} else {
			sendYTrackerEvent(CLOSE_BOOST_PAYMENT, jsonParams)
		}
	}

	/**
	 * Success popup event for promotion or boost.
	 */
	override fun showScreenPopup(isPromotion: Boolean,
	                             jsonParams: JSONObject) =
		if (isPromotion) {
			sendYTrackerEvent(SHOW_SUCCESS_PROMOTION_PAY, jsonParams)
		} else {
			sendYTrackerEvent(SHOW_SUCCESS_BOOST_PAY, jsonParams)
		}

	/**
	 * promotionId may be null, in which case putOpt leaves promotion_id out.
	 */
	override fun showScreenErrorPay(isPromotion: Boolean, product: VasProduct, promotionId: String?) =
		prepareJsonParams(product, promotionId).let { jsonParams ->
			if (isPromotion) {
				sendYTrackerEvent(SHOW_ERROR_PROMOTION_PAY, jsonParams)
			} else {
				sendYTrackerEvent(SHOW_ERROR_BOOST_PAY, jsonParams)
			}
		}

	/**
	 * Same JSON as showScreenErrorPay, with the retry event types.
	 */
	override fun clickRetryPay(isPromotion: Boolean, product: VasProduct, promotionId: String?) =
			prepareJsonParams(product, promotionId).let { jsonParams ->
				if (isPromotion) {
					sendYTrackerEvent(CLICK_RETRY_PROMOTION_PAY, jsonParams)
				} else {
					sendYTrackerEvent(CLICK_RETRY_BOOST_PAY, jsonParams)
				}
			}

	/**
	 * Confirm alert event for promotion or boost.
	 */
	override fun showConfirmPayAlert(isPromotion: Boolean, jsonParams: JSONObject) =
			if (isPromotion) {
				sendYTrackerEvent(SHOW_CONFIRM_PAY_PROMOTION, jsonParams)
			} else {
				sendYTrackerEvent(SHOW_CONFIRM_PAY_BOOST, jsonParams)
			}

	/**
	 * The promotion branch sends BUY_PROMOTION_BY_CARD, the same event clickBuyPromotionType sends
	 * when isCard is true.
	 */
	override fun clickConfirmPay(isPromotion: Boolean, jsonParams: JSONObject) =
			if (isPromotion) {
				sendYTrackerEvent(BUY_PROMOTION_BY_CARD, jsonParams)
			} else {
				sendYTrackerEvent(CLICK_CONFIRM_PAY_BOOST, jsonParams)
			}

	/**
	 * Single path into queueYTrackerEvent for this class.
	 */
	private fun sendYTrackerEvent(event: EVENT_TYPE, jsonParams: JSONObject) =
		queueYTrackerEvent(
			event, jsonParams
		)

	/**
	 * putOpt skips a null promotionId, while put stores category, subcategory and product id.
	 */
	private fun prepareJsonParams(product: VasProduct, promotionId: String? = null): JSONObject =
			JSONObject()
				.put("category_id", product.category)
				.put("subcategory_id", product.subcategory)
				.put("product_id", product.productId)
				.putOpt("promotion_id", promotionId)
}

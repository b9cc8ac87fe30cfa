/*
 * Records tariff and paid-limit analytics, implementing TariffAnalytics. Most methods nest
 * createYTrackerEvent inside actionShow, actionClick or action, then element, then values with a
 * JSONObject, and queue the result; a few also, or only, call send1Link with a fixed name. The
 * create/pay_product_limit_extra group shares its values through additionListValues, while
 * showScreenBuyPromotion queues a predefined event type with JSON from the caller.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource
import com.selmetec.youla.tariff.domain.TariffAnalytics
import com.selmetec.youla.utils.ktx.NULL
import org.json.JSONObject

class TariffAnalyticsImpl(analyticsHolder: AnalyticsHolder) : BaseAnalytics(analyticsHolder),
	TariffAnalytics {

	override fun showTariffBanner(priceSetId: String?, actionTypes: List<String>, source: TariffFeatureSource?) {
		val params = JSONObject()
		// price_set_id and source are added only when non-null, so those keys may be missing;
		// action_types is always put.
		priceSetId?.let { params.put("price_set_id", it) }
		params.put("action_types", actionTypes)
		source?.let { params.put("source", it.value) }
		queueYTrackerEvent(
			values(
				element(
					actionShow(
						createYTrackerEvent("my_profile", "tariff")
					), "banner"
				), params
			)
		)
	}

	override fun clickCreateTariff(priceSetId: String?, actionType: String) {
		val params = JSONObject()
		priceSetId?.let { params.put("price_set_id", it) }
		// The single action type goes under the same action_types key that showTariffBanner uses
		// for a list.
		params.put("action_types", actionType)
		queueYTrackerEvent(
			values(
				element(
					actionClick(
						createYTrackerEvent("tariff", "banner")
					), "get_tariff_button"
				), params
			)
		)
		// The link event is sent after the tracker event on every call.
		send1Link("Tarif_Podklyuchit")
	}

	/**
	 * Only an element, no values object.
	 */
	override fun clickAboutTariff() {
		queueYTrackerEvent(
			element(
				actionClick(
					createYTrackerEvent("tariff", "banner")
				), "info_button"
			)
		)
	}

	/**
	 * The source screen is put on the element object, not in a separate values object.
	 */
	override fun startFlowTariff(sourceScreen: String) {
		queueYTrackerEvent(
			element(actionShow(createYTrackerEvent("tariff", "tariff_info_screen")), "info_screen")
				.put(EVENT_SOURCE_SCREEN, sourceScreen)
		)
	}

	override fun clickSaveTariff(tariffId: String, rootId: String) {
		queueYTrackerEvent(
			values(
				element(
					actionClick(
						createYTrackerEvent("tariff", "tariff_info")
					), "get_button"
				), JSONObject()
					.put("tariff_id", tariffId)
					.put("root_id", rootId)
			)
		)
	}

	/**
	 * Null ids are replaced by NULL, since JSONObject.put with a null value removes the key
	 * instead of storing it; source_screen goes on the element, the ids in values.
	 */
	override fun showTariffScreen(tariffId: String?, rootId: String?, sourceScreen: String) {
		queueYTrackerEvent(
			values(
				element(
					actionShow(
						createYTrackerEvent("tariff", "tariff_settings")
					), "tariff_settings_screen"
				).put(EVENT_SOURCE_SCREEN, sourceScreen), JSONObject()
					.put("tariff_id", tariffId ?: NULL)
					.put("root_id", rootId ?: NULL)
			)
		)
	}

	override fun clickSaveBenefit(
		tariffId: String?,
		rootId: String?,
		category: String,
		geoType: String,
		limitCount: Int
	) {
		// Maps category to category_id, geoType to limit_geo and limitCount to limits_count.
		queueYTrackerEvent(
			values(
				element(
					actionClick(
						createYTrackerEvent("tariff", "tariff_settings")
					), "save_settings_button"
				), JSONObject()
					.put("tariff_id", tariffId ?: NULL)
					.put("root_id", rootId ?: NULL)
					.put("category_id", category)
					.put("limit_geo", geoType)
					.put("limits_count", limitCount)
			)
		)
	}

	override fun showSuccessPayPopup(tariffId: String, rootId: String) {
		queueYTrackerEvent(
			values(
				element(
					actionShow(
						createYTrackerEvent("tariff", "tariff_payment")
					), "popup_success"
				), JSONObject()
					.put("tariff_id", tariffId)
					.put("root_id", rootId)
			)
		)
		// Follows the tracker event with the completed-payment link event from
		// showSuccessTariffPayPopup.
		showSuccessTariffPayPopup()
	}

	override fun clickPayTariff() {
		// Sends only a link event, nothing to the tracker queue.
		send1Link("Tarif_Payment")
	}

	/**
	 * Public but not part of TariffAnalytics; showSuccessPayPopup also calls it, so each success
	 * popup sends this link too.
	 */
	fun showSuccessTariffPayPopup() {
		send1Link("Tarif_Payment\u0421ompleted")
	}

	override fun clickChargedServices() {
		queueYTrackerEvent(
			element(
				actionClick(
					createYTrackerEvent("my_profile", "settings")
				), "paid_services"
			)
		)
	}

	override fun showCallMe() {
		queueYTrackerEvent(
			element(
				actionShow(
					createYTrackerEvent("tariff", "return_call")
				), "max_items_popup"
			)
		)
	}

	/**
	 * The addition-list events share the "create" / "pay_product_limit_extra" event; product_id goes on
	 * the event itself, the limit numbers and pack type into values.
	 */
	override fun showAdditionList(productId: String, size: Int, alias: String) {
		// Unlike the three methods below, there is no element and no chosen_limit_number.
		queueYTrackerEvent(
			values(
				actionShow(createYTrackerEvent("create", "pay_product_limit_extra")).put("product_id", productId),
				JSONObject().put("min_limit_number", size).put("pack_type", alias)
			)
		)
	}

	override fun openCheckAdditionList(productId: String, size: Int, selectSize: Int, alias: String) {
		queueYTrackerEvent(
			values(
				element(actionClick(createYTrackerEvent("create", "pay_product_limit_extra")), "info")
					.put("product_id", productId),
				additionListValues(size, selectSize, alias)
			)
		)
	}

	/**
	 * Uses action with choose directly, without an element wrapper.
	 */
	override fun selectItemAdditionList(productId: String, size: Int, selectSize: Int, alias: String) {
		queueYTrackerEvent(
			values(
				action(createYTrackerEvent("create", "pay_product_limit_extra"), "choose").put("product_id", productId),
				additionListValues(size, selectSize, alias)
			)
		)
	}

	/**
	 * Action button_click with element pay, values from additionListValues.
	 */
	override fun buyItemAdditionList(productId: String, size: Int, selectSize: Int, alias: String) {
		queueYTrackerEvent(
			values(
				element(action(createYTrackerEvent("create", "pay_product_limit_extra"), "button_click"), "pay")
					.put("product_id", productId),
				additionListValues(size, selectSize, alias)
			)
		)
	}

	/**
	 * For example size 5, selectSize 10 and alias x give min_limit_number 5, chosen_limit_number
	 * 10, pack_type x.
	 */
	private fun additionListValues(size: Int, selectSize: Int, alias: String): JSONObject =
		JSONObject().put("min_limit_number", size).put("chosen_limit_number", selectSize).put("pack_type", alias)

	/**
	 * json is the text of a whole JSON object, sent as the payload of the buy-promotion screen event.
	 */
	override fun showScreenBuyPromotion(json: String) {
		// JSONObject(json) throws JSONException when the text does not parse as an object.
		queueYTrackerEvent(EVENT_TYPE.SHOW_BUY_PROMOTE_SCREEN, JSONObject(json))
	}
}

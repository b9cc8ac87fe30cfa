/*
 * Reports credit button banner events to the analytics tracker: request, matched request, show,
 * drawn and click. Every method builds the same payload, the slot id plus fixed banner format and
 * type. It then queues a product-category event with the banner element, the product id, the
 * payload and one action. Events are handed to the inherited queueYTrackerEvent rather than sent
 * here.
 */
package com.selmetec.youla.adverts.impl.internal.analytics

import com.selmetec.youla.adverts.api.analytics.CreditButtonAnalytics
import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import javax.inject.Inject
import org.json.JSONObject

internal class CreditButtonAnalyticsImpl @Inject constructor(
	analyticsTracker: AnalyticsTracker,
) : BaseAnalytics(analyticsTracker),
	CreditButtonAnalytics {

	/**
	 * The payload is identical in all five methods, so the recorded events differ only by their
	 * action.
	 */
	override fun sendCreditButtonRequest(slotId: Int, productId: String) {
		val payload = JSONObject()
			.put("slot_id", slotId)
			.put("banner_format", "CreditButton")
			.put("banner_type", "MyTarget")

		queueYTrackerEvent(
			createYTrackerEvent("product", "product").action("request").element("banner").productId(productId).values(payload)
		)
	}

	/**
	 * Uses the built-in show action helper instead of a literal action string.
	 */
	override fun sendCreditButtonShow(slotId: Int, productId: String) {
		val payload = JSONObject()
			.put("slot_id", slotId)
			.put("banner_format", "CreditButton")
			.put("banner_type", "MyTarget")

		queueYTrackerEvent(
			createYTrackerEvent("product", "product").actionShow().element("banner").productId(productId).values(payload)
		)
	}

	override fun sendCreditButtonDrawn(slotId: Int, productId: String) {
		val payload = JSONObject()
			.put("slot_id", slotId)
			.put("banner_format", "CreditButton")
			.put("banner_type", "MyTarget")

		queueYTrackerEvent(
			createYTrackerEvent("product", "product").action("drawn").element("banner").productId(productId).values(payload)
		)
	}

	/**
	 * Uses the built-in click helper, like the show event.
	 */
	override fun sendCreditButtonClick(slotId: Int, productId: String) {
		val payload = JSONObject()
			.put("slot_id", slotId)
			.put("banner_format", "CreditButton")
			.put("banner_type", "MyTarget")

		queueYTrackerEvent(
			createYTrackerEvent("product", "product").actionClick().element("banner").productId(productId).values(payload)
		)
	}

	/**
	 * Although the method is named for a response, the action it records is matched_request.
	 */
	override fun sendCreditButtonResponse(slotId: Int, productId: String) {
		val payload = JSONObject()
			.put("slot_id", slotId)
			.put("banner_format", "CreditButton")
			.put("banner_type", "MyTarget")

		queueYTrackerEvent(
			createYTrackerEvent("product", "product").action("matched_request").element("banner").productId(productId).values(payload)
		)
	}
}

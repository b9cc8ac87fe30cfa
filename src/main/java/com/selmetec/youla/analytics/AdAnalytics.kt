/*
 * Reports an ad's lifecycle: creation, the unpublish popup's other-reason click, removal and sale.
 * Each method builds its payload and passes it to the senders inherited from BaseAnalytics. create
 * reports to two destinations: a MyTracker event and a VK pixel event. removeSale also sends two
 * events, one to MyTracker and one to YTracker.
 */
package com.selmetec.youla.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.pixel.PixelEventType
import com.selmetec.youla.analitycs.api.pixel.VkPixelEvent
import com.selmetec.youla.presentation.model.YParams

import javax.inject.Inject

import org.json.JSONObject

class AdAnalytics @Inject constructor(
	analyticsTracker: AnalyticsTracker
) : BaseAnalytics(analyticsTracker) {

	fun create(
		categoryId: String?,
		subcategoryId: String?,
		productId: String?,
		price: Long
	) {
		// Null category or subcategory ids are sent as empty strings in the MyTracker map, while
		// the pixel event below gets them as given.
		sendMyTracker("AdCreate", BaseAnalytics.MT.createCategoriesMap(
			categoryId.orEmpty(), subcategoryId.orEmpty()))

		sendNewPixelEvent(VkPixelEvent(
			getPixelSettings(),
			PixelEventType.ADD_PAYMENT_INFO,
			categoryId,
			productId,
			price,
			null,
			null))
	}

	fun popupUnpublishPopupClickOtherReason(
		productId: String,
		sourceScreen: String,
		chatId: String?
	) {
		// putOpt leaves chat_id out of the JSON entirely when it is null, instead of writing a
		// null value.
		val json = JSONObject().apply {
			put("source_screen", sourceScreen)
			putOpt("chat_id", chatId)
		}

		// The popup values go in as a nested JSON object, while product_id is added to the event
		// on its own.
		val event = createYTrackerEvent("popup", "unpublish_popup").actionClick().element("other_reason").values(json).put("product_id", productId)

		queueYTrackerEvent(event)
	}

	/**
	 * Uses the same AdRemove event name as removeSale, with the reason always OtherReason.
	 */
	fun remove() {
		sendMyTracker("AdRemove", BaseAnalytics.MT.mapOf("reason", "OtherReason"))
	}

	/**
	 * For soldOnYoula = true this sends reason SoldOnYoula plus PRODUCT_SOLD_ON_YOULA, and for
	 * false it sends NotOnYoula plus PRODUCT_SOLD_NOT_ON_YOULA.
	 */
	fun removeSale(soldOnYoula: Boolean, yParams: YParams) {
		sendMyTracker("AdRemove", BaseAnalytics.MT.mapOf("reason", if (soldOnYoula) "SoldOnYoula" else "NotOnYoula"))
		val type = if (soldOnYoula) AnalyticsContract.EventType.PRODUCT_SOLD_ON_YOULA else AnalyticsContract.EventType.PRODUCT_SOLD_NOT_ON_YOULA

		sendYTrackerEvent(type, yParams.map)
	}
}

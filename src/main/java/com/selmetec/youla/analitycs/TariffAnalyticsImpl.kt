package com.selmetec.youla.analitycs

import com.selmetec.youla.tariff.domain.TariffAnalytics
import com.selmetec.youla.utils.ktx.NULL
import org.json.JSONObject

class TariffAnalyticsImpl(analyticsHolder: AnalyticsHolder) : BaseAnalytics(analyticsHolder),
	TariffAnalytics {

	override fun showTariffBanner() {
		queueYTrackerEvent(
			element(
				actionShow(
					createYTrackerEvent("my_profile", "tariff")
				), "banner"
			)
		)
	}

	override fun clickCreateTariff() {
		queueYTrackerEvent(
			element(
				actionClick(
					createYTrackerEvent("tariff", "banner")
				), "get_tariff_button"
			)
		)
		// Besides the tracker event, this click also sends a 1Link event. The about-tariff click
		// sends only the tracker event.
		send1Link("Tarif_Podklyuchit")
	}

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
	 * The source screen is put on the element object itself, not inside a separate values object.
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
	 * Null ids are replaced with NULL rather than passed as null, which JSONObject.put would treat
	 * as removing the key.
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
	}

	/**
	 * The payment steps go only to 1Link, and no tracker event is queued for them.
	 */
	override fun clickPayTariff() {
		send1Link("Tarif_Payment")
	}

	override fun showSuccessTariffPayPopup() {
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
}

/*
 * Queues menu show events whose subcategory is favourites or subscribes, both built by one private
 * show method.
 */
package com.selmetec.youla.analitycs

import org.json.JSONObject
import javax.inject.Inject

class SubscriptionsAnalytics @Inject constructor(analyticsHolder: AnalyticsHolder) : BaseAnalytics(analyticsHolder) {

	fun favoritesShow(sourceScreen: String) = show(sourceScreen, "favourites")

	fun subscribesShow(sourceScreen: String) = show(sourceScreen, "subscribes")

	/**
	 * Nests createYTrackerEvent, actionShow, element "screen" and values holding source_screen,
	 * then queues the result.
	 */
	private fun show(sourceScreen: String, subcategory: String) {
		val values = JSONObject()
		values.put("source_screen", sourceScreen)

		queueYTrackerEvent(
			values(
				element(
					actionShow(createYTrackerEvent("menu", subcategory)), "screen"
				), values
			)
		)
	}
}

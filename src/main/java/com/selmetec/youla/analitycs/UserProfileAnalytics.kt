/*
 * Queues a show event for the subscribe tooltip on a seller profile, carrying the seller id as
 * event_subject_id.
 */
package com.selmetec.youla.analitycs

import org.json.JSONObject
import javax.inject.Inject

class UserProfileAnalytics @Inject constructor(analyticsHolder: AnalyticsHolder)
	: BaseAnalytics(analyticsHolder) {

	private val ANALYTIC_ELEMENT = "tooltip"
	private val ANALYTIC_EVENT_SUBJECT_ID = "event_subject_id"
	private val ANALYTIC_CATEGORY = "profile"
	private val ANALYTIC_SUBCATEGORY = "subscribe"

	/**
	 * Here actionShow wraps the values result, the reverse of the order used in the other classes
	 * here.
	 */
	fun showSubscriptionTooltip(sellerId: String) = queueYTrackerEvent(
		actionShow(
			values(
				element(
					createYTrackerEvent(ANALYTIC_CATEGORY, ANALYTIC_SUBCATEGORY),
					ANALYTIC_ELEMENT
				),
				createValues(sellerId)
			)
		)
	)

	private fun createValues(sellerId: String): JSONObject = JSONObject()
		.put(ANALYTIC_EVENT_SUBJECT_ID, sellerId)
}

/*
 * Reports a request for a user's contact info as a usr_contact_info event with action request,
 * filed under the current screen with the product id and optional chat id.
 */
package com.selmetec.youla.core.impl.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analytics.UserContactsAnalytics
import org.json.JSONObject
import javax.inject.Inject

internal class UserContactsAnalyticsImpl @Inject constructor(
	analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder), UserContactsAnalytics {
	override fun userContactsRequest(currentSource: Source?, productId: String?, chatId: String?) {
		// A null source skips reporting entirely, and a null chatId is simply left out of extras.
		currentSource?.let {
			val extras = JSONObject().apply {
				putOpt("chat_id", chatId)
			}
			queueYTrackerEvent(
				createYTrackerEvent(
								it.screen.asString,
								"usr_contact_info"
							).action("request").productId(productId).values(extras)
			)
		}
	}
}

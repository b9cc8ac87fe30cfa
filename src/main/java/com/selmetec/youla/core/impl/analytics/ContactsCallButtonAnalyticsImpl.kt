/*
 * Reports a call-button press as a click event named presscall under the current screen, carrying
 * the product id and, when known, the chat id.
 */
package com.selmetec.youla.core.impl.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analytics.ContactsCallButtonAnalytics
import org.json.JSONObject
import javax.inject.Inject

internal class ContactsCallButtonAnalyticsImpl @Inject constructor(
	analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder), ContactsCallButtonAnalytics {
	override fun pressCallButton(currentSource: Source?, productId: String?, chatId: String?) {
		val extras = JSONObject().apply {
			// putOpt leaves the key out when chatId is null, so extras may end up empty.
			putOpt("chat_id", chatId)
		}
		// Without a source there is no screen to file the event under, so the press goes
		// unreported.
		if (currentSource != null) {
			queueYTrackerEvent(
				createYTrackerEvent(
								currentSource.screen.asString,
								"presscall"
							).actionClick().productId(productId).values(extras)
			)
		}

	}
}

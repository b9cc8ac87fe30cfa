/*
 * Reports the phone-confirmation dialogs: showing need_confirmed_phone, clicking its confirm_link,
 * and showing phone_confirmed, each filed under the source screen. The first two also attach the
 * suspect action as contact_type.
 */
package com.selmetec.youla.core.impl.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analytics.SuspectActionsAnalytics
import com.selmetec.youla.domain.model.SuspectAction
import org.json.JSONObject
import java.util.Locale
import javax.inject.Inject

internal class SuspectActionsAnalyticsImpl @Inject constructor(
	analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder),
	SuspectActionsAnalytics {

	override fun dialogConfirmClick(source: Source, productId: String?, suspectAction: SuspectAction) {
		val event =
			createYTrackerEvent(source.screen.asString, "need_confirmed_phone").actionClick().productId(productId).element("confirm_link")

		val extras = JSONObject().apply {
			put("contact_type", suspectAction.toString().lowercase(Locale.ROOT))
		}

		queueYTrackerEvent(
			event.values(extras)
		)
	}

	override fun dialogShown(source: Source, productId: String?, suspectAction: SuspectAction) {
		val event = createYTrackerEvent(source.screen.asString, "need_confirmed_phone").actionShow().productId(productId)

		val extras = JSONObject().apply {
			put("contact_type", suspectAction.toString().lowercase(Locale.ROOT))
		}


		queueYTrackerEvent(
			event.values(extras)
		)
	}

	/**
	 * Carries no product id or extras, only the screen and the show action.
	 */
	override fun phoneConfirmedDialogShown(source: Source) {
		queueYTrackerEvent(
			createYTrackerEvent(source.screen.asString, "phone_confirmed").actionShow()
		)
	}
}

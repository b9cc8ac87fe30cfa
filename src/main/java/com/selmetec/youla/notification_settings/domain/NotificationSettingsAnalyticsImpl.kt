/*
 * Reports two notification-settings analytics events through the AnalyticsHolder YTracker queue: a
 * screen show with auth and banner types, and a banner click. Both get the banner value from the
 * shared bannerType helper, so the two events always use the same strings for it.
 */
package com.selmetec.youla.notification_settings.domain

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.event.EVENT_TYPE
import javax.inject.Inject
import org.json.JSONObject

class NotificationSettingsAnalyticsImpl @Inject constructor(
    private val analyticsHolder: AnalyticsHolder
) : NotificationSettingsAnalytics {

    override fun show(isAuthorised: Boolean, withBanner: Boolean) {
        // Auth type is numeric: 1 for an authorised user and 2 otherwise.
        val authTypeValue = if (isAuthorised) 1 else 2
        val bannerTypeValue = bannerType(withBanner)
        analyticsHolder.queueYTrackerEvent(EVENT_TYPE.CLIENT_NOTIFICATIONS_SHOW, JSONObject()
                .put("auth_type", authTypeValue)
                .put("banner_type", bannerTypeValue))
    }

    override fun bannerClick() {
        val bannerTypeValue = bannerType(true)
        analyticsHolder.queueYTrackerEvent(EVENT_TYPE.CLIENT_NOTIFICATIONS_BANNER_CLICK, JSONObject()
                .put("banner_type", bannerTypeValue))
    }

    private fun bannerType(withBanner: Boolean) = if (withBanner) "push" else "none"
}

/*
 * Queues tracker events for the notification settings screen, each carrying a JSON payload. A
 * banner click always reports the banner type as present. A show event reports both the
 * authorisation state and whether a banner is shown. getBannerType maps the banner flag to a
 * string in both cases.
 */
package com.selmetec.youla.features.notification.settings

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.notification_settings.domain.NotificationSettingsAnalytics
import org.json.JSONObject
import javax.inject.Inject

class NotificationSettingsAnalyticsImpl @Inject constructor(
    private val analyticsHolder: AnalyticsTracker,
): NotificationSettingsAnalytics {
    override fun bannerClick() {
        analyticsHolder.queueYTrackerEvent(
            type = AnalyticsContract.EventType.CLIENT_NOTIFICATIONS_BANNER_CLICK,
            jsonObject = JSONObject()
                .put("banner_type", getBannerType(true))
        )
    }

    override fun show(
        isAuthorised: Boolean,
        withBanner: Boolean
    ) {
        // Authorised users are sent as 1 and others as 2. For example, show(false, true) gives
        // auth_type 2 and banner_type "push".
        val authType = if (isAuthorised) {
            1
        } else {
            2
        }
        analyticsHolder.queueYTrackerEvent(
            type = AnalyticsContract.EventType.CLIENT_NOTIFICATIONS_SHOW,
            jsonObject = JSONObject()
                .put("auth_type", authType)
                .put("banner_type", getBannerType(withBanner))
        )
    }

    private fun getBannerType(
        withBanner: Boolean
    ) = if (withBanner) {
        "push"
    } else {
        "none"
    }
}

/*
 * Queues notification-settings analytics events through the injected YTracker. Each public method
 * picks an event type and builds its JSON with the private extension helpers, which add a key in
 * place and return the same object so calls chain. show sends both banner_type and auth_type,
 * bannerClick only banner_type, and resetCounters an empty object.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.event.EVENT_TYPE
import org.json.JSONObject

class NotificationSettingsAnalytics(
    private val yTracker: YTracker
) {
    private fun JSONObject.withBannerType(bannerType: String): JSONObject =
        put(ANALYTIC_PARAM_BANNER_TYPE, bannerType)

    private fun JSONObject.withAuthType(authType: Int): JSONObject =
        put(ANALYTIC_PARAM_AUTH_TYPE, authType)

    fun show(isAuthorised: Boolean, withBanner: Boolean) {
        yTracker.queueEvent(
            EVENT_TYPE.CLIENT_NOTIFICATIONS_SHOW,
            JSONObject()
                .withBannerType(getBannerType(withBanner))
                .withAuthType(getAuthType(isAuthorised))
        )
    }

    fun resetCounters() {
        yTracker.queueEvent(
            EVENT_TYPE.CLIENT_NOTIFICATIONS_CLICK_RESET_COUNTER,
            JSONObject()
        )
    }

    /**
     * Always reports banner_type push, the value getBannerType gives for true.
     */
    fun bannerClick() {
        yTracker.queueEvent(
            EVENT_TYPE.CLIENT_NOTIFICATIONS_BANNER_CLICK,
            JSONObject().withBannerType(getBannerType(true))
        )
    }

    /**
     * Encodes authorisation as a number: 1 when authorised, 2 otherwise.
     */
    private fun getAuthType(isAuthorised: Boolean): Int =
        if (isAuthorised) 1 else 2

    private fun getBannerType(withBanner: Boolean): String =
        if (withBanner) BANNER_TYPE_PUSH else BANNER_TYPE_NONE

    companion object {
        private const val BANNER_TYPE_NONE = "none"
        private const val BANNER_TYPE_PUSH = "push"
        private const val ANALYTIC_PARAM_AUTH_TYPE = "auth_type"
        private const val ANALYTIC_PARAM_BANNER_TYPE = "banner_type"
    }
}

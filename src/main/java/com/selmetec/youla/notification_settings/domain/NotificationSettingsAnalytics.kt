/*
 * Reports screen shows, with auth and banner state, and banner clicks.
 */
package com.selmetec.youla.notification_settings.domain

interface NotificationSettingsAnalytics {
    fun show(isAuthorised: Boolean, withBanner: Boolean)
    fun bannerClick()
}

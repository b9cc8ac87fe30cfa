/*
 * Sends app-theme analytics events for the my_profile settings screen. An explicit choice queues a
 * click event with the chosen theme and then calls sendChangeThemeIfNeeded. That method queues a
 * change event only when the theme storage reports a change.
 */
package com.selmetec.youla.theme_settings

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.presentation.provider.ThemeStorage
import com.selmetec.youla.theme_settings.presentation.AppThemeAnalytics
import javax.inject.Inject

class AppThemeAnalyticsImpl @Inject constructor(
    private val themeStorage: ThemeStorage,
    analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder), AppThemeAnalytics {

    override fun sendChangeThemeFromSettings(theme: String) {
        queueYTrackerEvent("my_profile", "settings") {
            element("app_theme")
            actionClick()
            values {
                put("theme_type", theme)
            }
        }
        sendChangeThemeIfNeeded()
    }

    override fun sendChangeThemeIfNeeded() {
        if (themeStorage.isThemeChanged()) {
            // isNightTheme can return null. Only an explicit true counts as dark, so both null and
            // false are reported as light.
            val type = if (themeStorage.isNightTheme() == true) "dark" else "light"
            queueYTrackerEvent("my_profile", "settings") {
                element("app_theme")
                actionChange()
                values {
                    put("theme_type", type)
                }
            }
        }
    }
}

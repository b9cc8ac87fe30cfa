/*
 * Turns taps on the own-profile screen into analytics. The two settings clicks are built here as
 * YTracker click events. Paid-services and info-block events are passed straight to the injected
 * delegates, which decide their shape.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity
import com.selmetec.youla.tariff.domain.AnalyticDelegate
import javax.inject.Inject

class MyUserProfileAnalytics @Inject constructor(analyticsHolder: AnalyticsHolder,
                                                 private val tariffAnalyticDelegate: AnalyticDelegate,
                                                 private val infoBlockAnalytics: InfoBlockAnalytics) : BaseAnalytics(analyticsHolder) {

    fun safeDealClick() {

        // element() is applied before actionClick(), giving a "my_profile"/"settings" event with
        // element "safe_deal".
        val json = element(createYTrackerEvent("my_profile", "settings"), "safe_deal")

        queueYTrackerEvent(json.actionClick())
    }


    fun userProfileBlockClick() {

        // No element is set on this event, only the category pair and the click action.
        val json = createYTrackerEvent("profile", "profile_settings")

        queueYTrackerEvent(json.actionClick())
    }

    fun paidServicesClick() {

        tariffAnalyticDelegate.analyticClickChargedServicesScreen()
    }

    fun sendInfoBlockClick(infoBlock: InfoBlockEntity) {

        infoBlockAnalytics.sendInfoBlockClick(infoBlock)
    }

    fun sendInfoBlockClosed(infoBlock: InfoBlockEntity) {

        infoBlockAnalytics.sendInfoBlockClosed(infoBlock)
    }

    fun sendInfoBlockShown(infoBlock: InfoBlockEntity) {

        infoBlockAnalytics.sendInfoBlockShown(infoBlock)
    }
}

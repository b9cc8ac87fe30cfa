/*
 * Gathers the analytics sent from the own-profile screen. Info-block events and the paid-services
 * click are forwarded to injected delegates, while the safe-deal and profile-block clicks are
 * built here as tracker events and queued through the base class's queueYTrackerEvent.
 */
package com.selmetec.youla.features.own_profile.presentation

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.features.own_profile.domain.InfoBlockAnalytics
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity
import com.selmetec.youla.tariff.domain.AnalyticDelegate
import javax.inject.Inject

class MyUserProfileAnalytics @Inject constructor(
        analyticsTracker: AnalyticsTracker,
        private val tariffAnalyticDelegate: AnalyticDelegate,
        private val infoBlockAnalytics: InfoBlockAnalytics
) : BaseAnalytics(analyticsTracker) {

    fun paidServicesClick() {
        tariffAnalyticDelegate.analyticClickChargedServicesScreen()
    }

    /**
     * Queues a click on element safe_deal, logged under the my_profile and settings pair.
     */
    fun safeDealClick() {
        queueYTrackerEvent(
                createYTrackerEvent("my_profile", "settings")
                        .element("safe_deal")
                        .actionClick()
        )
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

    /**
     * Unlike safeDealClick, this event names no element and is logged under the profile and
     * profile_settings pair.
     */
    fun userProfileBlockClick() {
        queueYTrackerEvent(
                createYTrackerEvent("profile", "profile_settings")
                        .actionClick()
        )
    }
}

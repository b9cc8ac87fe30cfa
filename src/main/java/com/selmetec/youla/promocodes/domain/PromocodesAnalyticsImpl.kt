/*
 * Implements PromocodesAnalytics on top of BaseAnalytics. send builds a tracker event under
 * "my_profile"/"promocode_list" with a show action, element "screen" and the given source screen,
 * then queues it.
 */
package com.selmetec.youla.promocodes.domain

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import javax.inject.Inject

class PromocodesAnalyticsImpl @Inject constructor(
        analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder), PromocodesAnalytics {

    override fun send(sourceScreen: String) {
        queueYTrackerEvent(
                createYTrackerEvent("my_profile", "promocode_list")
                        .actionShow()
                        .element("screen")
                        .withSourceScreen(sourceScreen)
        )
    }
}

/*
 * Queues a show event for the promocode list screen in my_profile, with element screen and the
 * caller's source screen attached through withSourceScreen.
 */
package com.selmetec.youla.analitycs

import javax.inject.Inject

class PromocionesAnalytics @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder) {

    fun send(sourceScreen: String) {

        queueYTrackerEvent(
            element(
                actionShow(
                    createYTrackerEvent("my_profile", "promocode_list")
                ),
                "screen"
            ).withSourceScreen(sourceScreen)
        )
    }
}

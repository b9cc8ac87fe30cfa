/*
 * Reports a tariff button click as a tracker event. The event is built from the source's value and
 * a fixed screen name, and it is queued through the base analytics class.
 */
package com.selmetec.youla.payment_services.presentation.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource
import javax.inject.Inject

class OnboardingAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder),
    OnboardingAnalytics {

    private val screenName: String = "tariff_screen"

    private val buttonName: String = "get_tarrif_button"

    override fun getTariffClick(source: TariffFeatureSource, productId: String?) {
        // Builds the event for screenName with buttonName as the element and marks it as a click.
        // It then attaches productId as passed, which may be null, and queues the result.
        queueYTrackerEvent(
            createYTrackerEvent(
                            source.value,
                            screenName
                        ).element(buttonName).actionClick().productId(productId)
        )
    }
}

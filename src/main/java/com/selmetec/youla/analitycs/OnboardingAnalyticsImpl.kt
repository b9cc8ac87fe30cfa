/*
 * Logs a click on the get-tariff button of the tariff screen. The feature source's value is the
 * event category, so each entry point reports under its own name.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.payment_services.presentation.analytics.OnboardingAnalytics
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource
import javax.inject.Inject

class OnboardingAnalyticsImpl @Inject constructor(analyticsHolder: AnalyticsHolder) :
        BaseAnalytics(analyticsHolder),
        OnboardingAnalytics {
    private val screenName = "tariff_screen"
    private val buttonName = "get_tarrif_button"

    override fun getTariffClick(
            source: TariffFeatureSource,
            productId: String?
    ) {
        // The product id is nullable and is handed on unchanged to the productId builder.
        queueYTrackerEvent(createYTrackerEvent(source.value, screenName)
                .element(buttonName)
                .actionClick()
                .productId(productId))
    }
}

/*
 * Implements the additional-services analytics dependency by forwarding each paid-services click
 * to the tariff AnalyticDelegate as its charged-services screen click event.
 */
package com.selmetec.youla.additional_services

import com.selmetec.youla.additional_services.dependencies.AdditionalServicesAnalyticsProvider
import com.selmetec.youla.tariff.domain.AnalyticDelegate

import javax.inject.Inject

class AdditionalServicesAnalyticsProviderImpl @Inject constructor(
    private val analyticDelegate: AnalyticDelegate,
) : AdditionalServicesAnalyticsProvider {

    override fun paidServicesClick() {
        analyticDelegate.analyticClickChargedServicesScreen()
    }
}

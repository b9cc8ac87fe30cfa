/*
 * Forwards the additional-services paid-services click to the tariff analytics delegate, which
 * reports it as a click on the charged services screen.
 */
package com.selmetec.youla.features.additional_services

import com.selmetec.youla.additional_services.dependencies.AdditionalServicesAnalyticsProvider
import com.selmetec.youla.tariff.domain.AnalyticDelegate

import javax.inject.Inject

class AdditionalServicesAnalyticsProviderImpl @Inject constructor(
	private val tariffAnalyticDelegate: AnalyticDelegate
) : AdditionalServicesAnalyticsProvider {

	override fun paidServicesClick() {
		tariffAnalyticDelegate.analyticClickChargedServicesScreen()
	}
}

/*
 * Declares the one analytics call for a tariff button click, given a source and an optional
 * product id.
 */
package com.selmetec.youla.payment_services.presentation.analytics

import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource

interface OnboardingAnalytics {

    fun getTariffClick(source: TariffFeatureSource, productId: String?)
}

/*
 * Reduces a feature list to an order-sensitive hash of its slugs joined with the default
 * separator.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.payment_services.domain.model.OnboardingFeatureData

import javax.inject.Inject

class TariffFeatureDataListToHashMapper @Inject constructor() {

    fun map(features: List<OnboardingFeatureData>): Int {
        return features.joinToString(transform = { it.slug }).hashCode()
    }

}

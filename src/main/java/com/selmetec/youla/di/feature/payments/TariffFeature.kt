package com.selmetec.youla.di.feature.payments

import com.selmetec.youla.di.feature.Feature
import com.selmetec.youla.di.feature.FeatureComponent

/**
 * Returns a single-element list holding TariffComponent.
 */
interface TariffFeature : Feature {

    override fun getFeatureComponents(): List<Class<out FeatureComponent>> =
         listOf(FeatureComponent.TariffComponent::class.java)
}

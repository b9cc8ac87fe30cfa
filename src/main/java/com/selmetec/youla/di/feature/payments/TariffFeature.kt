package com.selmetec.youla.di.feature.payments

import com.selmetec.youla.di.feature.Feature
import com.selmetec.youla.di.feature.FeatureComponent

/**
 * Returns a single-element list holding TariffComponent.
 */
interface TariffFeature : Feature {

    override val featureComponents: List<Class<out FeatureComponent>>
        get() = listOf(FeatureComponent.TariffComponent::class.java)
}

package com.selmetec.youla.di.feature.payments

import com.selmetec.youla.di.feature.Feature
import com.selmetec.youla.di.feature.FeatureComponent

/**
 * Returns a single-element list holding SpreadingComponent.
 */
interface SpreadingFeature : Feature {

    override val featureComponents: List<Class<out FeatureComponent>>
        get() = listOf(FeatureComponent.SpreadingComponent::class.java)
}

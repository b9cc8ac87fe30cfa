package com.selmetec.youla.di.feature.payments

import com.selmetec.youla.di.feature.Feature
import com.selmetec.youla.di.feature.FeatureComponent

/**
 * Lists TariffComponent, so this returns the same classes as TariffFeature.
 */
interface ChargedServiceFeature : Feature {

    override fun getFeatureComponents(): List<Class<out FeatureComponent>> =
         listOf(FeatureComponent.TariffComponent::class.java)
}

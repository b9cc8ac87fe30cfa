/*
 * Supplies, through a default method, a component list holding just the
 * FeatureComponent.TariffComponent class.
 */
package com.selmetec.youla.di.feature

interface TariffFeature: Feature {

    override fun getFeatureComponents(): List<Class<out FeatureComponent>> =
            listOf(FeatureComponent.TariffComponent::class.java)
}

/*
 * Declares a feature whose component list holds only the packets component class.
 */
package com.selmetec.youla.di.feature.payments

import com.selmetec.youla.di.feature.Feature
import com.selmetec.youla.di.feature.FeatureComponent

interface PacketsFeature : Feature {

    override fun getFeatureComponents(): List<Class<out FeatureComponent>> =
        listOf(FeatureComponent.PacketsComponent::class.java)
}

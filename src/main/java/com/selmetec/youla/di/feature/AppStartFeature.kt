/*
 * Its default override lists only the app-start component class for any implementer.
 */
package com.selmetec.youla.di.feature

interface AppStartFeature : Feature {

    override fun getFeatureComponents(): List<Class<out FeatureComponent>> =
            listOf(FeatureComponent.AppStartComponent::class.java)
}

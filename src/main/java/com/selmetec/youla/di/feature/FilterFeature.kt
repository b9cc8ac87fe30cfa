/*
 * A Feature whose default component list holds just FeatureComponent.FilterComponent; implementers
 * may override it.
 */
package com.selmetec.youla.di.feature

interface FilterFeature : Feature {
    override fun getFeatureComponents(): List<Class<out FeatureComponent>> = listOf(FeatureComponent.FilterComponent::class.java)
}

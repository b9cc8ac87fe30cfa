/*
 * Declares a Feature whose default getFeatureComponents returns one class: the type nested in
 * FeatureComponent, not the feed interface.
 */
package com.selmetec.youla.di.feature.feed

import com.selmetec.youla.di.feature.Feature
import com.selmetec.youla.di.feature.FeatureComponent

interface BundlesTabFeature : Feature {
    override fun getFeatureComponents(): List<Class<out FeatureComponent>> =
            listOf(FeatureComponent.BundlesTabComponent::class.java)
}

/*
 * Declares a Feature whose getFeatureComponents returns a one-element list with FeatureComponent's
 * nested CategorySearchTabComponent class.
 */
package com.selmetec.youla.di.feature.feed

import com.selmetec.youla.di.feature.Feature
import com.selmetec.youla.di.feature.FeatureComponent

interface CategorySearchTabFeature : Feature {
    override fun getFeatureComponents(): List<Class<out FeatureComponent>> =
            listOf(FeatureComponent.CategorySearchTabComponent::class.java)
}

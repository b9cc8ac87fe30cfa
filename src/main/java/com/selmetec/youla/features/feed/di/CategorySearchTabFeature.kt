/*
 * A feature that needs the category search tab component, which it returns as its only component
 * class.
 */
package com.selmetec.youla.features.feed.di

import com.selmetec.youla.di.feature.Feature
import com.selmetec.youla.di.feature.FeatureComponent

interface CategorySearchTabFeature : Feature {
    override fun getFeatureComponents(): List<Class<out FeatureComponent>> = listOf(
        FeatureComponent.CategorySearchTabComponent::class.java
    )
}

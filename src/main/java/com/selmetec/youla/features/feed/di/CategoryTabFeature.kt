/*
 * Declares a feature contract that exposes the category tab component as its only component.
 */
package com.selmetec.youla.features.feed.di

import com.selmetec.youla.di.feature.Feature
import com.selmetec.youla.di.feature.FeatureComponent

interface CategoryTabFeature : Feature {

    /**
     * Returns a one-element list naming CategoryTabComponent's class.
     */
    override fun getFeatureComponents(): List<Class<out FeatureComponent>> =
        listOf(FeatureComponent.CategoryTabComponent::class.java)

}

/*
 * Default feature contract reporting the home tab's single FeatureComponent class, so implementers
 * inherit this registration without overriding.
 */
package com.selmetec.youla.features.feed.di

import com.selmetec.youla.di.feature.Feature
import com.selmetec.youla.di.feature.FeatureComponent

interface HomeTabFeature : Feature {
    override fun getFeatureComponents(): List<Class<out FeatureComponent>> {
        return listOf(FeatureComponent.HomeTabComponent::class.java)
    }
}

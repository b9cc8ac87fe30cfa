/*
 * By default, names the stores tab component as the feature's only component class; implementers
 * inherit this unless they override it.
 */
package com.selmetec.youla.di.feature.feed

import com.selmetec.youla.di.feature.Feature
import com.selmetec.youla.di.feature.FeatureComponent

interface StoresTabFeature : Feature {
    override fun getFeatureComponents(): List<Class<out FeatureComponent>> {
        return listOf(FeatureComponent.StoresTabComponent::class.java)
    }
}

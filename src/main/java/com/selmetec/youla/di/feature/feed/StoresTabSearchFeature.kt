/*
 * Its default getFeatureComponents returns the single StoresTabSearchComponent class, so
 * implementers get it without overriding.
 */
package com.selmetec.youla.di.feature.feed

import com.selmetec.youla.di.feature.Feature
import com.selmetec.youla.di.feature.FeatureComponent

interface StoresTabSearchFeature: Feature {

	override fun getFeatureComponents(): List<Class<out FeatureComponent>> {
		return listOf(
				FeatureComponent.StoresTabSearchComponent::class.java
		)
	}

}

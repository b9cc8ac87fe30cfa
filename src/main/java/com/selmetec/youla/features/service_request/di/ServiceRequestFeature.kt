/*
 * A feature that implements this interface reports FeatureComponent.ServiceRequestComponent as its
 * only component, through a default one-element list.
 */
package com.selmetec.youla.features.service_request.di

import com.selmetec.youla.di.feature.Feature
import com.selmetec.youla.di.feature.FeatureComponent

interface ServiceRequestFeature : Feature {
    override fun getFeatureComponents(): List<Class<out FeatureComponent>> =
            listOf(FeatureComponent.ServiceRequestComponent::class.java)
}

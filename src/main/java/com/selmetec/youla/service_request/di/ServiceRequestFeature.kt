/*
 * Feature whose default implementation declares that it needs
 * FeatureComponent.ServiceRequestComponent to be available.
 */
package com.selmetec.youla.service_request.di

import com.selmetec.youla.di.feature.Feature
import com.selmetec.youla.di.feature.FeatureComponent

interface ServiceRequestFeature : Feature {

    override fun getFeatureComponents(): List<Class<out FeatureComponent>> = listOf(FeatureComponent.ServiceRequestComponent::class.java)
}

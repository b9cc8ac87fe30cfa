/*
 * Registers feature bridges with SuperappKit by asking the injected factory for them and passing
 * the result to SuperappKit.initFeatures. Each init call builds a fresh bridge set.
 */
package com.selmetec.youla.features.auth.presentation.provider

import com.vk.superapp.SuperappKit
import javax.inject.Inject

class VkConnectFeaturesInitializer @Inject constructor(
    private val featureBridgesFactoryProvider: VKFeatureBridgesFactory,
) {
    fun init() {
        SuperappKit.initFeatures(
            bridges = featureBridgesFactoryProvider.createFeatureBridges(),
        )
    }
}

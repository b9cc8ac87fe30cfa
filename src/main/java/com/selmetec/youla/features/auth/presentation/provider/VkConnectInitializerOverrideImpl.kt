/*
 * A no-op implementation of the initialization hook. Both methods leave the builders untouched, so
 * SuperappKit runs with only the settings VkConnectInitializerImpl applies itself.
 */
package com.selmetec.youla.features.auth.presentation.provider

import com.vk.superapp.SuperappKit
import com.vk.superapp.SuperappKitConfig
import javax.inject.Inject

class VkConnectInitializerOverrideImpl @Inject constructor(): VkConnectInitializerOverride {
    override fun configureExternalBridgesBuilder(builder: SuperappKit.ExternalBridgesBuilder) {
        // do nothing
    }

    override fun configureSuperappKitConfig(builder: SuperappKitConfig.Builder) {
        // do nothing
    }
}

/*
 * A hook for adjusting the SuperappKit config builder and the external bridges builder during
 * initialization. VkConnectInitializerImpl calls each one before building the corresponding
 * object.
 */
package com.selmetec.youla.features.auth.presentation.provider

import com.vk.superapp.SuperappKit
import com.vk.superapp.SuperappKitConfig

interface VkConnectInitializerOverride {
    fun configureExternalBridgesBuilder(builder: SuperappKit.ExternalBridgesBuilder)
    fun configureSuperappKitConfig(builder: SuperappKitConfig.Builder)
}

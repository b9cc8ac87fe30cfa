/*
 * Leaves both SuperappKit override hooks as no-ops, so each builder is built with exactly the
 * settings VkConnectInitializerImpl already applied.
 */
package com.selmetec.youla.auth.provider

import com.vk.superapp.SuperappKit
import com.vk.superapp.SuperappKitConfig
import javax.inject.Inject

internal class VkConnectInitializerOverrideImpl @Inject constructor() : VkConnectInitializerOverride {

    override fun configureSuperappKitConfig(builder: SuperappKitConfig.Builder) = Unit

    override fun configureExternalBridgesBuilder(builder: SuperappKit.ExternalBridgesBuilder) = Unit
}

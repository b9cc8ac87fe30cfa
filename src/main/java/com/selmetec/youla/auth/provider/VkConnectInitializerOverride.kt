package com.selmetec.youla.auth.provider

import com.vk.superapp.SuperappKit
import com.vk.superapp.SuperappKitConfig

/**
 * Внутренний механизм для переопределения некоторых настроек объектов используемых VkConnect.
 */
internal interface VkConnectInitializerOverride {

    /**
     * Receives the builder after all defaults are set and before build, so it can override any of
     * them.
     */
    fun configureSuperappKitConfig(builder: SuperappKitConfig.Builder)

    /**
     * Receives the external bridges builder before its build result goes to SuperappKit.init.
     */
    fun configureExternalBridgesBuilder(builder: SuperappKit.ExternalBridgesBuilder)
}

/*
 * Builds the SuperappKit feature bridges, holding only the in-app update bridge. That bridge is
 * gated by a feature toggle read from the cached A/B config. The AppUpdater is reached through a
 * Provider, so it is obtained only when the toggle is on.
 */
package com.selmetec.youla.features.auth.presentation.provider

import com.selmetec.youla.app_updates.AppUpdater
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.config.api.model.FeatureToggles
import com.vk.superapp.SuperappKitCommon
import com.vk.superapp.bridges.features.SuperappInAppUpdateBridge
import javax.inject.Inject
import javax.inject.Provider

class VKFeatureBridgesFactoryImpl @Inject constructor(
    private val abConfigProvider: AbConfigProvider,
    private val appUpdaterProvider: Provider<AppUpdater>,
) : VKFeatureBridgesFactory {
    /**
     * Returns null when inAppUpdatesEnabled is false, which leaves FeaturesBridges without an
     * update bridge.
     */
    private fun createInAppUpdateBridge(): SuperappInAppUpdateBridge? {
        if (!readFeatureToggles().inAppUpdatesEnabled) return null
        return appUpdaterProvider.get().provideInAppUpdatesBridge()
    }

    private fun readFeatureToggles(): FeatureToggles {
        return abConfigProvider.provideAbTestConfigCached().featureToggles
    }

    override fun createFeatureBridges(): SuperappKitCommon.FeaturesBridges {
        return SuperappKitCommon.FeaturesBridges(
            updateBridge = createInAppUpdateBridge()
        )
    }
}

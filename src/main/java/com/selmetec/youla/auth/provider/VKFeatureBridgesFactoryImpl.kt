/*
 * Builds the superapp kit's feature bridges and sets only the in-app update bridge. That bridge is
 * included only when the cached A/B config enables in-app updates.
 */
package com.selmetec.youla.auth.provider

import com.selmetec.youla.app_updates.AppUpdater
import com.selmetec.youla.models.ab_config.FeatureToggles
import com.selmetec.youla.network.AbConfigProvider
import com.vk.superapp.SuperappKitCommon
import com.vk.superapp.bridges.features.SuperappInAppUpdateBridge

import javax.inject.Inject
import javax.inject.Provider

class VKFeatureBridgesFactoryImpl @Inject constructor(
    private val abConfigProvider: AbConfigProvider,
    private val appUpdaterProvider: Provider<AppUpdater>,
) : VKFeatureBridgesFactory {

    /**
     * Returns null when the toggle is off, so the app updater is taken from its provider only when
     * the bridge is actually built.
     */
    private fun createInAppUpdateBridge(): SuperappInAppUpdateBridge? {
        val abConfig = readFeatureToggles()
        if (!abConfig.inAppUpdatesEnabled) return null
        return appUpdaterProvider.get().provideInAppUpdatesBridge()
    }

    override fun createFeatureBridges(): SuperappKitCommon.FeaturesBridges {
        return SuperappKitCommon.FeaturesBridges(
            updateBridge = createInAppUpdateBridge(),
        )
    }

    private fun readFeatureToggles(): FeatureToggles = abConfigProvider.provideAbTestConfigCached().featureToggles
}

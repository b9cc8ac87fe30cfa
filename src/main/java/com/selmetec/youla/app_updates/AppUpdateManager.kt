/*
 * Checks for in-app updates only when the feature toggle allows it. The dependencies are
 * Providers, so no instance is obtained until get() is called.
 */
package com.selmetec.youla.app_updates

import androidx.activity.ComponentActivity
import com.selmetec.youla.auth.model.VkConnectInitializer
import com.selmetec.youla.models.ab_config.FeatureToggles
import com.selmetec.youla.network.AbConfigProvider
import javax.inject.Inject
import javax.inject.Provider

class AppUpdateManager @Inject constructor(
    private val abConfigProvider: Provider<AbConfigProvider>,
    private val vkConnectInitializerProvider: Provider<VkConnectInitializer>,
    private val appUpdaterProvider: Provider<AppUpdater>
) {

    fun checkForUpdates(activity: ComponentActivity) {
        // Returns early when the toggle is off, so neither the initializer nor the updater is ever
        // obtained.
        if (!loadFeatureToggles().inAppUpdatesEnabled) return
        // init() runs before the updater check on every allowed call.
        vkConnectInitializerProvider.get().init()
        appUpdaterProvider.get().checkForUpdates(activity)
    }

    private fun loadFeatureToggles(): FeatureToggles {
        // Reads the toggles from the config returned by provideAbTestConfigCached.
        return abConfigProvider.get().provideAbTestConfigCached().featureToggles
    }
}

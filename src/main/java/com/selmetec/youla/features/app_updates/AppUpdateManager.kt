/*
 * Runs the in-app update check only when the feature toggle allows it. The toggle is read from the
 * A/B config on every call. The initializer and the updater are fetched from their providers only
 * after the toggle passes.
 */
package com.selmetec.youla.features.app_updates

import androidx.activity.ComponentActivity
import com.selmetec.youla.app_updates.AppUpdater
import com.selmetec.youla.auth.model.VkConnectInitializer
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.config.api.model.FeatureToggles
import javax.inject.Inject
import javax.inject.Provider

class AppUpdateManager @Inject constructor(
        private val abConfigProvider: Provider<AbConfigProvider>,
        private val vkConnectInitializerProvider: Provider<VkConnectInitializer>,
        private val appUpdaterProvider: Provider<AppUpdater>
) {

    /**
     * This is a getter, not a stored value, so each check uses the config the provider returns at
     * that moment.
     */
    private val isFeatureEnabled: FeatureToggles
        get() = abConfigProvider.get().provideAbTestConfigCached().featureToggles

    fun checkForUpdates(activity: ComponentActivity) {
        if (!isFeatureEnabled.inAppUpdatesEnabled) {
            return
        }
        // Initialization always runs before the updater is fetched and asked to check, on every
        // enabled call.
        vkConnectInitializerProvider.get().init()
        appUpdaterProvider.get().checkForUpdates(activity)
    }
}

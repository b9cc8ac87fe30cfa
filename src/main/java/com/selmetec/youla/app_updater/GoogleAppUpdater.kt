/*
 * Creates the in-app update bridge lazily from the config factory and caches it; update checks are
 * forwarded to that bridge, so they do nothing until provideInAppUpdatesBridge has run once.
 */
package com.selmetec.youla.app_updater

import androidx.activity.ComponentActivity
import com.selmetec.youla.app_updates.AppUpdater
import com.selmetec.youla.app_updates.AppUpdaterConfigFactory
import com.vk.superapp.bridges.features.SuperappInAppUpdateBridge

class GoogleAppUpdater(private val configFactory: AppUpdaterConfigFactory) : AppUpdater {

    private var bridge: SuperappInAppUpdateBridge? = null

    override fun checkForUpdates(activity: ComponentActivity) {
        bridge?.checkForUpdate(activity)
    }

    override fun provideInAppUpdatesBridge(): SuperappInAppUpdateBridge? =
        bridge ?: GoogleUpdateBridge(configFactory.createConfig()).also { this.bridge = it }
}

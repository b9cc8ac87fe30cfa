/*
 * Contract for starting update checks and exposing the in-app update bridge; Noop is the variant
 * that never checks and provides no bridge.
 */
package com.selmetec.youla.app_updates

import androidx.activity.ComponentActivity
import com.vk.superapp.bridges.features.SuperappInAppUpdateBridge

interface AppUpdater {
    fun checkForUpdates(activity: ComponentActivity)
    fun provideInAppUpdatesBridge(): SuperappInAppUpdateBridge?

    object Noop : AppUpdater {
        override fun checkForUpdates(activity: ComponentActivity) {}
        override fun provideInAppUpdatesBridge(): SuperappInAppUpdateBridge? = null
    }
}

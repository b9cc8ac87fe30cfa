package com.vk.superapp.bridges.features

import androidx.activity.ComponentActivity

/**
 * Interface to check for in-app updates.
 */
interface SuperappInAppUpdateBridge {
    /**
     * Needs the hosting ComponentActivity to run the update check.
     */
    fun checkForUpdate(activity: ComponentActivity)
}

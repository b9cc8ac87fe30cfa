package com.selmetec.youla.installed_app_tracker

/**
 * Reports which of the tracked apps are installed on the device.
 */
interface InstalledAppsTracker {
    fun track()
}

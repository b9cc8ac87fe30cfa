package com.selmetec.youla.installed_app_tracker

/**
 * Reports which apps are installed on the device; CasaActivityInitDelegate calls it once after
 * start.
 */
interface InstalledAppsTracker {
    fun track()
}

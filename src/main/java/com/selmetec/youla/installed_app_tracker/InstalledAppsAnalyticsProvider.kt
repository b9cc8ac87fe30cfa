package com.selmetec.youla.installed_app_tracker

interface InstalledAppsAnalyticsProvider {
    /**
     * [params] maps each tracked package to "1" (installed) or "0"; [appInstalledData] lists the
     * installed ones.
     */
    fun sendEvent(params: Map<String, String>, appInstalledData: List<String>)
}

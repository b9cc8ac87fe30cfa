/*
 * Sends one installed-apps analytics event from string params and a package-name list.
 */
package com.selmetec.youla.installed_app_tracker

interface InstalledAppsAnalyticsProvider {
    fun sendEvent(params: Map<String, String>, appInstalledData: List<String>)
}

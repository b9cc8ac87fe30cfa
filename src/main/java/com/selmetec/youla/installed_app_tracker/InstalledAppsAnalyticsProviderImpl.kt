/*
 * Sends the installed-apps event through the tracker's sendMyTracker call, under one fixed event
 * name, with the given params.
 */
package com.selmetec.youla.installed_app_tracker

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import javax.inject.Inject

class InstalledAppsAnalyticsProviderImpl @Inject constructor(
    private val tracker: AnalyticsTracker
) : InstalledAppsAnalyticsProvider {

    override fun sendEvent(params: Map<String, String>, appInstalledData: List<String>) {
        tracker.sendMyTracker("Installed_Applications_Result", params)
    }
}

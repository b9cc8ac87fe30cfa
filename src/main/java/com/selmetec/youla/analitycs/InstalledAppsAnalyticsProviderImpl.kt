/*
 * Sends the installed-app report to two trackers: MyTracker gets the raw params, and YTracker gets
 * an "app"/"installed_app" event carrying the app list.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.installed_app_tracker.InstalledAppsAnalyticsProvider
import com.my.tracker.MyTracker
import org.json.JSONArray
import org.json.JSONObject

class InstalledAppsAnalyticsProviderImpl(analyticsHolder: AnalyticsHolder) : BaseAnalytics(analyticsHolder),
    InstalledAppsAnalyticsProvider {

    override fun sendEvent(params: Map<String, String>, appInstalledData: List<String>) {
        MyTracker.trackEvent("Installed_Applications_Result", params)
        queueYTrackerEvent(createYTrackerEvent("app", "installed_app").also { json ->
            action(json, "")
            element(json, "")
            // The whole list goes in as one JSON array under "app_installed"; an empty list gives
            // [].
            values(json, JSONObject().put("app_installed", JSONArray(appInstalledData)))
        })
    }
}

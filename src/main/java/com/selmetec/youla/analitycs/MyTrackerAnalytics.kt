/*
 * Sends named events to MyTracker and tags each one with a UID taken from the tracker's custom
 * user id. Anonymous users get an empty UID.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.utils.ktx.isAnonUser
import com.my.tracker.MyTracker

@javax.inject.Singleton
class MyTrackerAnalytics @javax.inject.Inject constructor()
{

    fun sendEvent(event: String) {
        MyTracker.trackEvent(event, getUidMap())
    }

    /**
     * Writes UID into the caller's own map, replacing any UID entry already there.
     */
    fun sendEvent(event: String, params: HashMap<String, String>) {
        params.put("UID", getUid())
        MyTracker.trackEvent(event, params)
    }

    private fun getUidMap(): Map<String, String> {
        return mapOf("UID" to getUid())
    }

    private fun getUid(): String {
        val customId = MyTracker.getTrackerParams().customUserId
        return when {
            customId.isAnonUser() -> ""
            else -> customId!!
        }
    }

}

/*
 * Wraps the MyTracker SDK and attaches the current user id under the UID key to each tracked
 * event. getUserId queries AnalyticsUserIdProvider on every call, so the value reflects the user
 * at send time. Deeplink and login calls pass straight through.
 */
package com.selmetec.youla.analitycs.impl

import android.content.Intent
import com.selmetec.youla.analitycs.impl.dependencies.AnalyticsUserIdProvider
import com.selmetec.youla.utils.ktx.isAnonUser
import com.my.tracker.MyTracker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MyTrackerAnalytics @Inject constructor(
    private val fileLogger: FileLogger,
    private val userIdProvider: AnalyticsUserIdProvider

) {

    private fun getUserId(): String {
        val userId =  userIdProvider.provide()
        // When isAnonUser holds, an empty string is sent as UID instead of the id.
        return if (userId.isAnonUser()) "" else userId
    }

    private val uidParams: Map<String, String> get() = mapOf("UID" to getUserId())

    fun handleDeeplink(intent: Intent) {
        MyTracker.handleDeeplink(intent)
    }

    fun sendEvent(event: String) {
        MyTracker.trackEvent(event, uidParams)
    }

    fun trackLoginEvent(userId: String, vkcUserId: String) {
        MyTracker.trackLoginEvent(userId, vkcUserId)
    }

    fun sendEvent(event: String, params: MutableMap<String, String>) {
        // This overwrites any UID the caller already put in params.
        params.put("UID", getUserId())
        MyTracker.trackEvent(event, params)
    }

    companion object {

    }

}

/*
 * Reports profile-settings actions. Each edit sends one Firebase event under category Profile,
 * while logOut also queues a client.logout event for the user.
 */
package com.selmetec.youla.analitycs

import javax.inject.Inject
import org.json.JSONObject

class SettingsAnalytics
@Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder) {

    private val CLIENT_LOGOUT = "client.logout"
    private val FIREBASE_CATEGORY = "Profile"
    private val FIREBASE_LOGOUT_ACTION = "Logout"
    private val FIREBASE_GEO_ACTION = "EditGeo"
    private val FIREBASE_EDIT_NAME_ACTION = "EditName"
    private val FIREBASE_CHANGE_NUMBER_ACTION = "ChangeNumber"

    // Queues the timestamped client.logout event tagged with userId first, then sends the Firebase
    // Logout action, so one logout yields two events.
    fun logOut(userId: String) {
        queueYTrackerEvent(JSONObject()
            .timeStamp()
            .eventName(CLIENT_LOGOUT)
            .userId(userId))
        sendFirebaseAnalytics(FIREBASE_CATEGORY, FIREBASE_LOGOUT_ACTION)
    }

    fun editGeo() {
        sendFirebaseAnalytics(FIREBASE_CATEGORY, FIREBASE_GEO_ACTION)
    }

    fun editName() {
        sendFirebaseAnalytics(FIREBASE_CATEGORY, FIREBASE_EDIT_NAME_ACTION)
    }

    fun editNumber() {
        sendFirebaseAnalytics(FIREBASE_CATEGORY, FIREBASE_CHANGE_NUMBER_ACTION)
    }
}

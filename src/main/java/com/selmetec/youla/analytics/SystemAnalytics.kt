package com.selmetec.youla.analytics

import androidx.annotation.WorkerThread
import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.base.utils.ktx.toInt
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.utils.StorageChecker
import javax.inject.Inject
import org.json.JSONObject

class SystemAnalytics @Inject constructor(
    private val authStatusProvider: AuthStatusProvider,
    private val storageChecker: StorageChecker,
    analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder) {

    /**
     * Annotated for worker-thread calls only. The launch action depends on isRestored.
     */
    @WorkerThread
    fun appLaunched(isRestored: Boolean) = queueYTrackerEvent(
        "youla", "app"
    ) {
        sendAppOpenOrStartAction(isRestored)
    }

    /**
     * Sends permission states as "enable"/"disable", auth status as an Int and total storage in
     * GB.
     */
    @WorkerThread
    fun becomeForeground(
        hasGeoPermission: Boolean,
        hasMicPermission: Boolean,
        hasPushPermission: Boolean
    ) = queueYTrackerEvent(
        createYTrackerEvent(
            systemCategory,
            startAction
        ).let { event ->
            event.actionOpen().elementEmpty().values(JSONObject()
                    .put(geoPermissionKey, permissionState(hasGeoPermission))
                    .put(micPermissionKey, permissionState(hasMicPermission))
                    .put(pushPermissionKey, permissionState(hasPushPermission))
                    .put(isAuthKey, authStatusProvider.isAuthorised().toInt())
                    .put(memoryKey, storageChecker.getTotalGb()))
        }
    )

    /**
     * Hide is reported under the same "youla"/"app" category and action as launch.
     */
    @WorkerThread
    fun becomeBackground() = queueYTrackerEvent(
        "youla",
        "app"
    ) {
        sendAppHideAction()
    }

    private fun permissionState(hasPermission: Boolean): String =
        if (hasPermission) "enable"
        else "disable"

    // A restored app reports "open", a fresh launch reports "start"
    private fun JSONObject.sendAppOpenOrStartAction(isRestored: Boolean) {
        if (isRestored) this.action("open")
        else this.action("start")
    }

    private fun JSONObject.sendAppHideAction() {
        this.action("hide")
    }

    /**
     * These are initialized during construction, so every method can use them even though they are
     * declared last.
     */
    private val systemCategory = "system"
    private val geoPermissionKey = "geo_permission"
    private val micPermissionKey = "mic_permission"
    private val pushPermissionKey = "push_permission"
    private val isAuthKey = "is_auth"
    private val memoryKey = "memory"
    private val startAction = "start"
}

/*
 * Decides whether to prompt for the notification permission on Android 13 and later. A shared
 * preference records whether the user picked "later", and a missing value counts as set. The
 * granted state and both pending flags are computed lazily on first access and then cached. At
 * creation the two flags cannot both be true, since one needs the preference set and the other
 * needs it unset. Each flag is read with getAndSet(false), so a caller sees true at most once.
 */
package com.selmetec.youla.features.notification.permission

import android.content.SharedPreferences
import android.os.Build
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.selmetec.youla.presentation.events.BaseServiceEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationPermissionInteractor @Inject constructor(
    private val permissionsManager: PermissionsManager,
    @DefaultSharedPreferences private val sharedPreferences: SharedPreferences
) {

    /**
     * Cached on first use, so a grant made later in the process does not change it.
     */
    private val permissionGranted by lazyNone { checkPermissionGranted() }
    private val landingPending by lazyNone { createLandingPendingFlag() }
    private val alertPending by lazyNone { createAlertPendingFlag() }

    fun checkForAlert(): Single<NotificationPermissionAlert> {
        return Single.fromCallable { buildAlert() }
    }

    private fun buildAlert(): NotificationPermissionAlert {
        return NotificationPermissionAlert(alertPending.getAndSet(false))
    }

    fun getRequestPermissionEvent(): BaseServiceEvent.RequestPermissions {
        return permissionsManager.getRequestPermission(REQ_CODE_NOTIFICATION)
    }

    fun handleRequestPermissionResult(event: BaseUiEvent.PermissionsResult) {
        // A plain denial stores true, while full grant or an always-denied result stores false,
        // which makes the landing pending on a later launch only after a plain denial.
        saveShowLater(!(event.hasAlwaysDeniedPermissions || event.isAllPermissionsGranted))
        // After a result, checkForAlert reports false even if the flag had not been read yet.
        alertPending.set(false)
    }

    //region landing page
    fun needToShowNotificationLanding(): Boolean {
        return landingPending.getAndSet(false)
    }

    private fun createLandingPendingFlag(): AtomicBoolean {
        val pending = Build.VERSION.SDK_INT >= 33 && !permissionGranted && isShowLaterSet()
        return AtomicBoolean(pending)
    }
    //endregion

    private fun createAlertPendingFlag(): AtomicBoolean {
        val pending = Build.VERSION.SDK_INT >= 33 && !permissionGranted && !isShowLaterSet()
        return AtomicBoolean(pending)
    }

    /**
     * With no stored value this is true, so a first launch without the permission gets the landing
     * flag, not the alert flag.
     */
    private fun isShowLaterSet(): Boolean = sharedPreferences.getBoolean(SHOW_LATER, true)

    private fun saveShowLater(value: Boolean) {
        sharedPreferences.edit().putBoolean(SHOW_LATER, value).apply()
    }

    private fun checkPermissionGranted(): Boolean {
        return permissionsManager.isPermissionsGranted(REQ_CODE_NOTIFICATION)
    }

    private companion object {
        const val SHOW_LATER = "notification_permission_landing_show_later"
        const val REQ_CODE_NOTIFICATION = 1616
    }
}

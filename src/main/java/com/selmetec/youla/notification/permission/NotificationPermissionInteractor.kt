/*
 * Decides whether the app should show the notification permission alert or the landing screen, and
 * keeps the user's answer in default shared preferences. Both pending flags are computed lazily
 * from the API level, the grant state for request code 1616 and the stored show-later flag. Each
 * flag is consumed by getAndSet, so it reports true at most once. As a singleton, the instance
 * shares these flags with all callers.
 */
package com.selmetec.youla.notification.permission

import android.content.SharedPreferences
import android.os.Build
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.selmetec.youla.models.events.BaseServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.utils.ktx.lazyNone
import com.selmetec.youla.utils.permission.PermissionsManager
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
     * Read once on first use, so a later grant or revocation is not seen by this instance.
     */
    private val permissionsGranted by lazyNone {
        permissionsManager.isPermissionsGranted(1616)
    }

    /**
     * True only on API 33+ when the permission is not granted and show-later is false. On a fresh
     * install show-later is unset and reads as true, so this starts false and landingPending
     * starts true.
     */
    private val alertPending by lazyNone {
        AtomicBoolean(
            // Only actual for Api >= 33 (Tiramisu)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !permissionsGranted && !showLater
        )
    }

    private val landingPending by lazyNone {
        AtomicBoolean(
            // Only actual for Api >= 33 (Tiramisu)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !permissionsGranted && showLater
        )
    }

    /**
     * Written with apply(), so the new value is saved asynchronously.
     */
    private var showLater: Boolean
        get() = sharedPreferences.getBoolean(KEY_SHOW_LATER, true)
        set(value) {
            sharedPreferences
                .edit()
                .putBoolean(KEY_SHOW_LATER, value)
                .apply()
        }

    fun handleRequestPermissionResult(event: BaseUiEvent.PermissionsResult) {
        // Example: denied without "don't ask again" gives true. Granted or always denied gives
        // false, so if the permission is still missing, a later instance picks the alert instead
        // of the landing.
        showLater =
            !event.hasAlwaysDeniedPermissions && !event.isAllPermissionsGranted
        // Stops checkForAlert from reporting true after the user has already answered.
        alertPending.set(false)
    }

    fun checkForAlert(): Single<NotificationPermissionAlert> = Single.fromCallable {
        // Only the first check can see true; every later check gets false.
        val showAlert = alertPending.getAndSet(false)
        NotificationPermissionAlert(showAlert)
    }

    fun getRequestPermissionEvent(): BaseServiceEvent.RequestPermissions =
        permissionsManager.getRequestPermission(1616)

    /**
     * As with the alert flag, true is returned at most once per instance.
     */
    fun needToShowNotificationLanding(): Boolean =
        landingPending.getAndSet(false)

    companion object {
        private const val KEY_SHOW_LATER = "notification_permission_landing_show_later"
    }
}

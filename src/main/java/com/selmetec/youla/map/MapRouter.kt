/*
 * Turns map route events into dialogs on the attached activity and, once the user comes back from
 * a settings screen, tells the map to recheck location access. An activity must be attached before
 * any dialog can show, and detached so that the reference is dropped. Route events arrive through
 * accept. A positive dialog button sets locationAccessPending, and the next ON_RESUME of the
 * activity turns that flag into a MyLocationAccessUpdated event on uiEvents. Dismissing or
 * cancelling either dialog clears the flag, so a later resume emits nothing.
 */
package com.selmetec.youla.map

import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.selmetec.youla.base.map.model.event.MapRouteEvent
import com.selmetec.youla.base.map.model.event.MapUiEvent
import com.selmetec.youla.base.utils.ktx.getResolveInfo
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.intent.AppSettingsIntent
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class MapRouter @Inject constructor() : Consumer<RouteEvent>, LifecycleObserver {

    private var activity: BaseActivity? = null

    /**
     * True only between the user choosing to open a settings screen and the next resume, which
     * consumes the flag.
     */
    private var locationAccessPending: Boolean = false

    /**
     * A publish processor has no replay, so a subscriber sees only events sent after it
     * subscribed.
     */
    private val uiEventsProcessor: PublishProcessor<MapUiEvent> = PublishProcessor.create()

    /**
     * Registers for lifecycle callbacks so that onResume runs on each resume of this activity.
     */
    fun attachActivity(activity: BaseActivity) {
        this.activity = activity
        activity.lifecycle.addObserver(this)
    }

    fun detachActivity() {
        activity?.lifecycle?.removeObserver(this)
        activity = null
    }

    val uiEvents: Flowable<MapUiEvent> get() = uiEventsProcessor

    /**
     * Returning from the app or location settings resumes the activity, which emits one access
     * update at most and then resets the flag.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (locationAccessPending) {
            uiEventsProcessor.onNext(MapUiEvent.MyLocationAccessUpdated())
            locationAccessPending = false
        }
    }

    /**
     * Route events of other types fall through the when and are ignored.
     */
    override fun accept(route: RouteEvent) {
        when (route) {
            is MapRouteEvent.ShowGeoPermissionDeniedForeverDialog -> showGeoPermissionDeniedDialog()
            is MapRouteEvent.ShowGeoSettingsOffDialog -> showGeoSettingsOffDialog()
        }
    }

    /**
     * Nothing shows if no activity is attached or it is no longer alive, and the flag is left
     * unchanged.
     */
    private fun showGeoPermissionDeniedDialog() {
        val c = activity
        if (c?.isAlive() == true) {
            c.showSendToSettingsDialog(
                R.string.location_permission_is_denied,
                R.string.location_permission_deny_forever,
                onPositiveClick = { openAppSettingsFromPermissionDialog(c) },
                onNegativeClick = ::onPermissionDialogDismissed,
                onCancelClick = ::onPermissionDialogCancelled
            )
        }
    }

    /**
     * The flag is set before the settings intent starts, so the resume that follows the user's
     * return finds it.
     */
    private fun openAppSettingsFromPermissionDialog(activity: BaseActivity) {
        locationAccessPending = true
        AppSettingsIntent.createDefault().execute(activity)
    }

    private fun onPermissionDialogDismissed() {
        locationAccessPending = false
    }

    private fun onPermissionDialogCancelled() {
        locationAccessPending = false
    }

    private fun showGeoSettingsOffDialog() {
        val c = activity
        if (c?.isAlive() == true) {
            c.showSendToSettingsDialog(
                R.string.geo_settings_is_off,
                R.string.turn_geo_on,
                onPositiveClick = ::enableGeoAndOpenSettings,
                onNegativeClick = ::onGeoSettingsDialogDismissed,
                onCancelClick = ::onGeoSettingsDialogCancelled
            )
        }
    }

    private fun enableGeoAndOpenSettings() {
        locationAccessPending = true
        openLocationSettings()
    }

    /**
     * Request code 0 is passed, and no result handling here depends on it; the recheck relies on
     * the resume instead.
     */
    private fun openLocationSettings() {
        val c = activity
        if (c?.isAlive() == true) {
            locationAccessPending = true
            val packageManager: PackageManager = c.packageManager
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // If no app on the device handles the location settings action, a toast replaces the
            // screen, although the pending flag is already set.
            if (packageManager.getResolveInfo(intent) != null) {
                c.startActivityForResult(intent, 0)
            } else {
                c.showToast(R.string.location_settings_not_resolved)
            }
        }
    }

    private fun onGeoSettingsDialogDismissed() {
        locationAccessPending = false
    }

    private fun onGeoSettingsDialogCancelled() {
        locationAccessPending = false
    }
}

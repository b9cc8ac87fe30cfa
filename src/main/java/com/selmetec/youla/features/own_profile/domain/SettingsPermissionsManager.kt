/*
 * Checks device and system settings one at a time in a fixed priority, and publishes a
 * PermissionsState for the first check that fails, or the all-granted state when none does.
 * checkPermissions records which check failed in currentPermissionType. requestPermission later
 * reads that value to pick the matching fix: a runtime permission request, a dialog or a settings
 * screen. Runtime permission results arrive through permissionLauncher's event stream, which is
 * subscribed only between onStart and onStop. A permanent denial leads to settings, and any other
 * result triggers a fresh check.
 */
package com.selmetec.youla.features.own_profile.domain

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selmetec.youla.base.device.domain.DevicePermissionInteractor
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.ktx.isAllowedLocation
import com.selmetec.youla.base.utils.ktx.isFullScreenIntentEnabled
import com.selmetec.youla.base.utils.ktx.isSystemLocationEnabled
import com.selmetec.youla.features.notification.permission.NotificationPermissionInteractor
import com.selmetec.youla.presentation.delegate.activityresult.createActivityResultPermissionDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.intent.AppNotificationSettingsIntent
import com.selmetec.youla.presentation.intent.AppSettingsIntent
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import com.selmetec.youla.utils.ktx.openLocationSettingsForResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * Must be constructed while the fragment is attached to an activity, because permissionLauncher
 * calls requireActivity during construction, and that throws otherwise.
 */
class SettingsPermissionsManager(
    private val fragment: Fragment,
    private val dataFactory: PermissionsDataFactory,
    private val devicePermissionInteractor: DevicePermissionInteractor,
    private val notificationPermissionInteractor: NotificationPermissionInteractor,
    private val permissionsManager: PermissionsManager
) {
    /**
     * Holds only the result subscription made in onStart; onStop clears it, so each start adds
     * exactly one subscription.
     */
    private val disposables = CompositeDisposable()
    /**
     * Starts as ALL_GRANTED, so requestPermission does nothing until checkPermissions has run and
     * found a failing check.
     */
    private var currentPermissionType = SettingsPermissionType.ALL_GRANTED

    /**
     * Property initializers run before init, so the launcher already exists when init registers it
     * as a lifecycle observer; the lambda answers shouldShowRequestPermissionRationale from the
     * fragment for a given permission.
     */
    private val permissionLauncher = createActivityResultPermissionDelegate(
        fragment.requireActivity(),
        "SettingsPermissionsManager_permissions"
    ) { permission -> fragment.shouldShowRequestPermissionRationale(permission) }

    /**
     * BehaviorSubject keeps the latest state, so an observer that subscribes after
     * checkPermissions still receives the current result at once.
     */
    private val stateSubject = BehaviorSubject.create<PermissionsState>()

    init {
        fragment.lifecycle.apply {
            addObserver(permissionLauncher)
            addObserver(
                object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        super.onStart(owner)
                        // Only PermissionsResult events pass; other UI events from the launcher
                        // are dropped here.
                        disposables += permissionLauncher.uiEvents
                            .filter { it is BaseUiEvent.PermissionsResult }
                            .cast(BaseUiEvent.PermissionsResult::class.java)
                            .subscribe(this@SettingsPermissionsManager::onRequestPermissionsResult)
                    }

                    override fun onStop(owner: LifecycleOwner) {
                        super.onStop(owner)
                        // clear disposes the subscription but keeps the container reusable, so the
                        // next onStart can subscribe again.
                        disposables.clear()
                    }
                }
            )
        }
    }

    /**
     * Callers subscribe here to receive each state emitted by checkPermissions.
     */
    fun getState(): Subject<PermissionsState> = stateSubject

    /**
     * Returns without emitting anything if the fragment has no context. The order of checks
     * decides what is shown: with notifications disabled and location off, only NOTIFICATION is
     * emitted, and GEO_SYSTEM appears after notifications are enabled and the check runs again.
     */
    fun checkPermissions() {
        val context = getFragmentContext() ?: return

        // The device-specific block is checked first, and only when the interactor reports it can
        // handle this device.
        if (devicePermissionInteractor.canHandle() && !devicePermissionInteractor.hasPermission()) {
            updateState(SettingsPermissionType.DEVICE_NOTIFICATION_BLOCK, createBlockedState())
            return
        }
        if (getNotificationsDisabledStatus(context).isDenied()) {
            updateState(SettingsPermissionType.NOTIFICATION, dataFactory.notificationState)
            return
        }

        // Channel checks run only after app-level notifications are enabled.
        if (getChannelBlockedStatus(
                context,
                "youla_common_channel"
            ).isDenied()
        ) {
            updateState(
                SettingsPermissionType.MESSAGE_NOTIFICATION,
                dataFactory.messageNotificationState
            )
            return
        }
        if (getChannelBlockedStatus(
                context,
                "youla_p2p_channel"
            ).isDenied()
        ) {
            updateState(
                SettingsPermissionType.P2P_NOTIFICATION,
                dataFactory.callNotificationState
            )
            return
        }

        // System location is checked before the app's location permission, so a device with
        // location off reports GEO_SYSTEM even if the permission is also missing.
        if (getLocationSystemStatus(context).isDenied()) {
            updateState(SettingsPermissionType.GEO_SYSTEM, dataFactory.geoSystemState)
            return
        }

        if (getLocationPermissionStatus(context).isDenied()) {
            updateState(SettingsPermissionType.GEO_PERMISSION, dataFactory.geoPermissionState)
            return
        }

        // Reached only when every earlier check passed.
        if (!context.isFullScreenIntentEnabled()) {
            updateState(SettingsPermissionType.FSI, dataFactory.fsiState)
            return
        }

        updateState(SettingsPermissionType.ALL_GRANTED, dataFactory.allGrantedState)
    }

    /**
     * Acts on the type stored by the latest checkPermissions call; before any check, or after
     * ALL_GRANTED, it falls to the else branch and does nothing.
     */
    fun requestPermission() {
        when (currentPermissionType) {
            SettingsPermissionType.GEO_SYSTEM -> showGeoSystemDialog()
            SettingsPermissionType.GEO_PERMISSION -> launchPermissionRequest()
            SettingsPermissionType.NOTIFICATION -> requestNotificationChannel(null)
            SettingsPermissionType.MESSAGE_NOTIFICATION ->
                requestNotificationChannel("youla_common_channel")
            SettingsPermissionType.P2P_NOTIFICATION ->
                requestNotificationChannel("youla_p2p_channel")
            SettingsPermissionType.DEVICE_NOTIFICATION_BLOCK -> startDevicePermissionActivity(
                fragment
            )
            SettingsPermissionType.FSI -> showFsiDialog()
            else -> Unit
        }
    }

    /**
     * Example: a location request (115) that comes back denied with the always-denied flag set
     * shows the geo dialog leading to app settings; if it is granted instead, checkPermissions
     * runs and moves on to the FSI or all-granted state.
     */
    private fun onRequestPermissionsResult(permissionResult: BaseUiEvent.PermissionsResult) {

        // 1616: notification permission request, 115: location permission request
        if (permissionResult.requestCode == 1616) {
            // Notification results are forwarded to the interactor whatever their outcome, before
            // the branching below.
            notificationPermissionInteractor.handleRequestPermissionResult(
                permissionResult
            )
        }

        // A denial that is not permanent also falls to the else branch and re-checks; a permanent
        // denial with any other request code does nothing.
        if (!permissionResult.isAllPermissionsGranted && permissionResult.hasAlwaysDeniedPermissions) {
            when (permissionResult.requestCode) {
                1616 -> openNotificationChannelSettings(null)
                115 -> showGeoSettingsDialog()
            }
        } else {
            checkPermissions()
        }
    }

    /**
     * Stores the type before emitting, so a subscriber that reacts synchronously by calling
     * requestPermission already sees the matching type.
     */
    private fun updateState(permissionType: SettingsPermissionType, state: PermissionsState) {
        currentPermissionType = permissionType
        emitState(state)
    }

    private fun emitState(state: PermissionsState) {
        stateSubject.onNext(state)
    }

    private fun getFragmentContext(): Context? = fragment.context

    /**
     * Maps the boolean helpers to the PERMISSION_GRANTED and PERMISSION_DENIED codes that isDenied
     * compares against.
     */
    private fun getLocationPermissionStatus(context: Context): Int =
        if (context.isAllowedLocation()) PERMISSION_GRANTED else PERMISSION_DENIED

    private fun getLocationSystemStatus(context: Context): Int =
        if (context.isSystemLocationEnabled()) PERMISSION_GRANTED else PERMISSION_DENIED

    private fun getNotificationsDisabledStatus(context: Context): Int {
        // App-wide switch; from Android 13 it is also false while the notification runtime
        // permission is not granted, which is why NOTIFICATION is fixed by a runtime request
        // there.
        val systemEnabled =
            NotificationManagerCompat.from(context).areNotificationsEnabled()

        return if (systemEnabled) PERMISSION_GRANTED else PERMISSION_DENIED
    }

    private fun getChannelBlockedStatus(context: Context, channelId: String): Int {
        // Notification channels exist only from Android O, so older devices always report the
        // channel as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val importance = manager.getNotificationChannel(channelId).importance
            // IMPORTANCE_NONE is the importance of a channel the user has switched off.
            if (importance == NotificationManager.IMPORTANCE_NONE) return PERMISSION_DENIED
        }
        return PERMISSION_GRANTED
    }

    private fun Int.isDenied() = this == PERMISSION_DENIED

    /**
     * The blocked-device texts come from the device interactor rather than from dataFactory.
     */
    private fun createBlockedState(): PermissionsState {
        val descriptionArgs = devicePermissionInteractor.getBlockedTexts()
        return PermissionsState.BlockData(
            descriptionArgs.title,
            descriptionArgs.description
        )
    }

    private fun showGeoSystemDialog() {
        // The dialog's action opens system location settings with request code 232, the same code
        // every settings launch in this class uses.
        getFragmentContext()?.let { context ->
            dataFactory.getGeoSystemDialog(context) { fragment.openLocationSettingsForResult(232) }.show()
        }
    }

    private fun requestNotificationChannel(channelId: String?) {
        // On Android 13+ the app-level case is a runtime request with code 1616, whose result
        // returns through onRequestPermissionsResult; channel cases and older versions open
        // notification settings instead.
        if (channelId == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(permissionsManager.getRequestPermission(1616))
        } else {
            openNotificationChannelSettings(channelId)
        }
    }

    private fun startDevicePermissionActivity(fragment: Fragment) {
        devicePermissionInteractor.startPermissionActivityForResult(
            fragment,
            232
        )
    }

    private fun launchPermissionRequest() {
        // Code 115 marks the location request, so a permanent denial is routed to
        // showGeoSettingsDialog.
        permissionLauncher.launch(permissionsManager.getRequestPermission(115))
    }

    private fun openNotificationChannelSettings(channelId: String?) {
        AppNotificationSettingsIntent(channelId)
            .executeForResult(fragment, 232)
    }

    /**
     * Does nothing without a context; setFlags(0) replaces any flags the default intent carries,
     * so the activity starts with none.
     */
    private fun openAppSettings() {
        fragment.context?.let {
            AppSettingsIntent
                .createDefault()
                .getIntent(it)
                .setFlags(0)
                .let { intent -> fragment.startActivityForResult(intent, 232) }
        }
    }

    private fun showFsiDialog() {
        // Below Android 14 no dialog is shown, so requestPermission has no visible effect for FSI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getFragmentContext()?.let { context ->
                dataFactory.getFsiSystemDialog(context, ::launchFsiSettings).show()
            }
        }
    }

    private fun launchFsiSettings() {
        // Skipped when the activity is gone or not alive by the time the dialog's action runs.
        fragment.activity
            ?.takeIf { it.isAlive() }
            ?.let {
                AppSettingsIntent.createFsi().executeForResult(fragment, 232)
            }
    }

    /**
     * Shown after a permanent location denial; its action opens app settings, where the permission
     * can still be granted.
     */
    private fun showGeoSettingsDialog() {
        getFragmentContext()?.let {
            dataFactory.getGeoDialog(it, ::openAppSettings).show()
        }
    }
}

/*
 * Works out which single permission or setting the app still lacks, checking them in a fixed
 * priority order. It publishes a matching PermissionsState through `state` and remembers the type
 * in `currentDeniedPermission`. The screen calls checkPermissions first, then
 * requestPermission(fragment), which acts on the remembered type. That call either asks for a
 * runtime permission or opens a settings screen, always with REQUEST_CODE. Permission results come
 * back through onRequestPermissionsResult, which either re-runs the check to move to the next
 * missing item or, after a permanent denial, offers a dialog that leads to the app's settings
 * page.
 */
package com.selmetec.youla.utils

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.selmetec.youla.intent.AppNotificationSettingsIntent
import com.selmetec.youla.intent.AppSettingsIntent
import com.selmetec.youla.models.PermissionsState
import com.selmetec.youla.models.SettingsPermissionType
import com.selmetec.youla.utils.ktx.isAllowedLocation
import com.selmetec.youla.utils.ktx.isSystemLocationEnabled
import com.selmetec.youla.utils.ktx.openLocationSettingsForResult
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class SettingsPermissionsManager @Inject constructor(
    private val factory: PermissionsDataFactory,
    private val xiaomiUtilities: XiaomiUtilities
) {
    /**
     * Passed whole to requestPermissions. Index 0 is also used on its own for the rationale check.
     */
    private val microphonePermission = arrayOf(Manifest.permission.RECORD_AUDIO)
    /**
     * Both fine and coarse location are requested together, and both are checked for a rationale
     * after a denial.
     */
    private val geoPermission = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    /**
     * Starts as ALL_GRANTED, so calling requestPermission before any checkPermissions does
     * nothing.
     */
    private var currentDeniedPermission: SettingsPermissionType = SettingsPermissionType.ALL_GRANTED
    /**
     * A BehaviorSubject replays the latest state to each new subscriber. It holds no value until
     * checkPermissions has run once.
     */
    val state: Subject<PermissionsState> = BehaviorSubject.create()

    /**
     * Each call emits exactly one state: the first denied item in this order wins. Example: with
     * the microphone granted but both notifications and location off, only NOTIFICATION is
     * emitted. The location states appear only once notifications are fixed.
     */
    fun checkPermissions(activity: Activity) {
        if (isPermissionDenied(getMicroPermissionStatus(activity))) {
            handleDeniedEvent(SettingsPermissionType.MICRO, factory.getMicrophoneState())
        } else if (xiaomiUtilities.isMiUi && !xiaomiUtilities.hasPermission()) {
            handleDeniedEvent(
                SettingsPermissionType.XIAOMI_LOCK_SCREEN,
                factory.getXiaomiLockScreenState()
            )
        } else if (isPermissionDenied(isNotificationGranted(activity))) {
            handleDeniedEvent(
                SettingsPermissionType.NOTIFICATION,
                factory.getNotificationState()
            )
        } else if (isPermissionDenied(isNotificationChannelGranted(activity, "youla_common_channel"))) {
            handleDeniedEvent(
                SettingsPermissionType.MESSAGE_NOTIFICATION,
                factory.getMessageNotificationState()
            )
        } else if (isPermissionDenied(isNotificationChannelGranted(activity, "youla_p2p_channel"))) {
            handleDeniedEvent(
                SettingsPermissionType.P2P_NOTIFICATION,
                factory.getCallNotificationState()
            )
        } else if (isPermissionDenied(getGeoSystemStatus(activity))) {
            handleDeniedEvent(
                SettingsPermissionType.GEO_SYSTEM,
                factory.getGeoSystemState()
            )
        } else if (isPermissionDenied(getGeoPermissionStatus(activity))) {
            handleDeniedEvent(
                SettingsPermissionType.GEO_PERMISSION,
                factory.getGeoPermissionState()
            )
        } else {
            handleDeniedEvent(SettingsPermissionType.ALL_GRANTED, factory.getAllGrantedState())
        }
    }

    /**
     * Acts on the type stored by the last checkPermissions. Every branch uses REQUEST_CODE, so the
     * host must forward the results back here.
     */
    fun requestPermission(fragment: Fragment) {
        when (currentDeniedPermission) {
            SettingsPermissionType.MICRO -> requestMicrophonePermission(fragment)
            SettingsPermissionType.GEO_SYSTEM -> requestGeoSystem(fragment)
            SettingsPermissionType.GEO_PERMISSION -> requestGeoPermission(fragment)
            SettingsPermissionType.NOTIFICATION -> requestNotificationPermission(fragment)
            SettingsPermissionType.MESSAGE_NOTIFICATION -> requestNotificationPermission(fragment, "youla_common_channel")
            SettingsPermissionType.P2P_NOTIFICATION -> requestNotificationPermission(fragment, "youla_p2p_channel")
            SettingsPermissionType.XIAOMI_LOCK_SCREEN -> requestXiaomiLockScreenPermission(fragment)
            SettingsPermissionType.ALL_GRANTED -> {
            }
        }
    }

    fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // A denial on API 23+ leads to the rationale checks. Any other case, including all-granted
        // or an empty grantResults, re-runs checkPermissions so the next missing item is
        // published.
        if (grantResults.contains(PackageManager.PERMISSION_DENIED) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (currentDeniedPermission == SettingsPermissionType.MICRO) {
                // No rationale after a denial means the user chose not to be asked again, so only
                // the settings page can grant it. A plain first denial shows nothing.
                if (!activity.shouldShowRequestPermissionRationale(microphonePermission[0])) {
                    showSettingsDialog(activity, currentDeniedPermission)
                }
            } else if (currentDeniedPermission == SettingsPermissionType.GEO_PERMISSION) {
                // The settings dialog is shown only when neither location permission may be asked
                // for again.
                if (!activity.shouldShowRequestPermissionRationale(geoPermission[0]) &&
                    !activity.shouldShowRequestPermissionRationale(geoPermission[1])
                ) {
                    showSettingsDialog(activity, currentDeniedPermission)
                }
            }
        } else {
            checkPermissions(activity)
        }
    }

    /**
     * The type is stored before emitting, so a subscriber that reacts right away by calling
     * requestPermission already sees the new type.
     */
    private fun handleDeniedEvent(
        permissionType: SettingsPermissionType,
        state: PermissionsState
    ) {
        currentDeniedPermission = permissionType
        setState(state)
    }

    private fun setState(s: PermissionsState) {
        state.onNext(s)
    }

    private fun getMicroPermissionStatus(activity: Activity): Int =
        if (ContextCompat.checkSelfPermission(
                activity,
                microphonePermission[0]
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PERMISSION_DENIED
        } else {
            PERMISSION_GRANTED
        }

    private fun getGeoSystemStatus(activity: Activity): Int =
        if (!activity.isSystemLocationEnabled()) {
            PERMISSION_DENIED
        } else {
            PERMISSION_GRANTED
        }

    private fun getGeoPermissionStatus(activity: Activity): Int =
        if (!activity.isAllowedLocation()) {
            PERMISSION_DENIED
        } else {
            PERMISSION_GRANTED
        }

    private fun isNotificationGranted(activity: Activity) =
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            PERMISSION_GRANTED
        } else {
            PERMISSION_DENIED
        }

    /**
     * Below Android O there are no channels, so the channel counts as granted. On O and above, a
     * channel is denied only when its importance is IMPORTANCE_NONE.
     */
    private fun isNotificationChannelGranted(activity: Activity, channelId: String): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = notificationManager.getNotificationChannel(channelId)
            if (notificationChannel.importance == NotificationManager.IMPORTANCE_NONE) {
                return PERMISSION_DENIED
            }
        }
        return PERMISSION_GRANTED
    }

    /**
     * Only MICRO and GEO_PERMISSION reach this method, so every type other than MICRO gets the
     * location dialog.
     */
    private fun showSettingsDialog(activity: Activity, type: SettingsPermissionType) {
        if (type == SettingsPermissionType.MICRO) {
            factory.getMicroDialog(activity) {
                openSettings(activity)
            }.show()
        } else {
            factory.getGeoDialog(activity) {
                openSettings(activity)
            }.show()
        }
    }

    private fun openSettings(activity: Activity) {
        // setFlags(0) replaces whatever flags getIntent set with none. The activity is then
        // started from the Activity, so its result goes to the Activity rather than a fragment.
        val intent = AppSettingsIntent().getIntent(activity).setFlags(0)
        activity.startActivityForResult(intent, REQUEST_CODE)
    }

    private fun requestMicrophonePermission(fragment: Fragment) {
        fragment.requestPermissions(microphonePermission, REQUEST_CODE)
    }

    private fun requestGeoPermission(fragment: Fragment) {
        fragment.requestPermissions(geoPermission, REQUEST_CODE)
    }

    /**
     * The location switch is not a runtime permission, so a dialog explains it first, and its
     * action opens the system location settings.
     */
    private fun requestGeoSystem(fragment: Fragment) {
        factory.getGeoSystemDialog(fragment.context!!) {
            fragment.openLocationSettingsForResult(REQUEST_CODE)
        }.show()
    }

    /**
     * channelId is null for the app-wide NOTIFICATION case and a channel id for the two channel
     * cases.
     */
    private fun requestNotificationPermission(fragment: Fragment, channelId: String? = null) =
        AppNotificationSettingsIntent(channelId).executeForResult(fragment, REQUEST_CODE)

    private fun requestXiaomiLockScreenPermission(fragment: Fragment) {
        fragment.startActivityForResult(
            xiaomiUtilities.createShowWhenLockedPermissionIntent(),
            REQUEST_CODE
        )
    }

    private fun isPermissionDenied(status: Int) = status == PERMISSION_DENIED

    companion object {
        private const val REQUEST_CODE = 232

        // Status values returned by the permission checks
        private const val PERMISSION_GRANTED = 0
        /**
         * These are local status codes, separate from PackageManager's constants, which appear
         * only in grantResults.
         */
        private const val PERMISSION_DENIED = 1
    }
}

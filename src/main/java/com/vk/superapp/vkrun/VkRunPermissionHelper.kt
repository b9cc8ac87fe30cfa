/*
 * Gathers the runtime permissions and Google Fit read access that step tracking needs, and reports
 * the outcome through callbacks and analytics. requestPermissions first asks for location and
 * activity recognition through PermissionHelper, then moves on to requestFitPermissions, which
 * either calls back at once or starts the Google sign-in permission flow. Callbacks for a flow
 * that waits on an activity result are kept in shared pending fields, so the hosting screen must
 * forward its onActivityResult here for them to fire. Only one such flow can be pending at a time,
 * because a new request overwrites the stored callbacks.
 */
package com.vk.superapp.vkrun

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.vk.permission.PermissionHelper
import com.vk.superapp.bridges.SuperappAnalyticsBridge
import com.vk.superapp.bridges.superappAnalytics
import com.vk.superapp.bridges.superappBrowserFeatures

object VkRunPermissionHelper {

    /**
     * Request codes that onActivityResult uses to tell a Google Fit permission result apart from
     * one started by requestAuthFromUser.
     */
    private const val REQUEST_CODE_FIT = 114
    private const val REQUEST_CODE_PERMISSIONS = 115

    /**
     * Read access to distance and step-count deltas; the same options are used both to check and
     * to request the account's Fit permissions, so a data type added here is required by both.
     */
    val fitnessOptions: FitnessOptions = FitnessOptions.builder()
        .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
        .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
        .build()

    /**
     * Callbacks of the request still waiting for onActivityResult; onPermissionResult runs one of
     * them and then clears both, so each fires at most once per request.
     */
    private var pendingOnGranted: (() -> Unit)? = null
    private var pendingOnDenied: (() -> Unit)? = null

    /**
     * Counts launches made by requestAuthFromUser; launching stops once this reaches 5, and only a
     * successful result resets it to zero.
     */
    private var authRequestCount = 0

    /**
     * Результат запроса GoogleSignIn.requestPermissions придёт в onActivityResult с кодом REQUEST_CODE_FIT
     */
    private fun requestFitPermissions(
        context: Context,
        fragment: Fragment,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        // If the account already holds the Fit scopes, onGranted runs synchronously and nothing is
        // stored.
        val account = GoogleSignIn.getAccountForExtension(context, fitnessOptions)
        if (GoogleSignIn.hasPermissions(account, fitnessOptions)) {
            // Permission already granted
            onGranted()
        } else {
            // Stored before the launch so that the result, arriving later in onActivityResult, can
            // reach them.
            pendingOnGranted = onGranted
            pendingOnDenied = onDenied
            if (fragment.activity != null) {
                GoogleSignIn.requestPermissions(
                    fragment,
                    REQUEST_CODE_FIT,
                    GoogleSignIn.getAccountForExtension(context, fitnessOptions),
                    fitnessOptions
                )
            }
        }
    }

    /**
     * Runs the granted or denied callback of the pending request, if any, then clears both; on
     * success it also resets the auth launch counter.
     */
    private fun onPermissionResult(success: Boolean) {
        if (success) {
            authRequestCount = 0
            pendingOnGranted?.invoke()
        } else {
            pendingOnDenied?.invoke()
        }
        pendingOnGranted = null
        pendingOnDenied = null
    }

    private fun isBelowAndroid10(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    //проверка на все пермишены VkRun
    private fun hasAllPermissions(context: Context) : Boolean {
        // Location counts as granted when the feature flag turns it off, and activity recognition
        // counts as granted below Android 10, where it is not a runtime permission; e.g. on
        // Android 9 with the flag off only ACCESS_FINE_LOCATION decides the result.
        val locationPermissionGranted =
            isLocationPermissionDisabled() || isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val activityRecognitionPermissionGranted = isBelowAndroid10()
                || isPermissionGranted(context, Manifest.permission.ACTIVITY_RECOGNITION)
        return locationPermissionGranted && activityRecognitionPermissionGranted
    }

    private fun isPermissionGranted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * False when the features bridge or the feature is absent, so location is then required.
     */
    private fun isLocationPermissionDisabled() =
        superappBrowserFeatures?.locationPermissionDisabledFeature?.isFeatureAvailable() == true

    /**
     * Проверка есть ли разрешение
     *
     * @param context
     * @return true - если разрешение есть, false - если разрешения нет
     */
    fun hasPermissions(context: Context): Boolean {
        val account = GoogleSignIn.getAccountForExtension(context, fitnessOptions)
        // True only when both Google Fit access and the runtime permissions are held.
        return GoogleSignIn.hasPermissions(account, fitnessOptions) && hasAllPermissions(context)
    }

    fun onActivityResult(context: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_FIT -> {
                // The result code is ignored here; the outcome is read back from the current
                // permission state, passed to the pending callbacks and reported to analytics as
                // the Google Fit item.
                val hasPermissions = hasPermissions(context)
                onPermissionResult(hasPermissions)
                superappAnalytics.trackVkRunPermissions(
                    listOf(
                        SuperappAnalyticsBridge.VkRunPermissionItem(
                            SuperappAnalyticsBridge.VkRunPermissionItem.VkRunPermission.GOOGLE_FIT,
                            hasPermissions
                        )
                    )
                )
            }

            REQUEST_CODE_PERMISSIONS -> {
                // Here the outcome comes only from the result code, so anything but RESULT_OK runs
                // the denied callback.
                onPermissionResult(resultCode == Activity.RESULT_OK)
            }
        }
    }

    fun requestAuthFromUser(fragment: Fragment, intent: Intent, onGranted: () -> Unit, onDenied: () -> Unit) {
        pendingOnGranted = onGranted
        pendingOnDenied = onDenied

        // Launches only while the fragment is attached and fewer than 5 launches have happened
        // since the last success; otherwise no activity starts.
        if (authRequestCount < 5 && fragment.isAdded && fragment.activity != null) {
            authRequestCount++
            fragment.startActivityForResult(intent, REQUEST_CODE_PERMISSIONS)
        }
    }

    fun requestPermissions(
        fragment: Fragment,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {

        // Without an attached activity the request ends at once and neither callback runs.
        val activity = fragment.activity ?: return

        // Runtime permissions already held, so the flow goes straight to the Google Fit step.
        if (hasAllPermissions(activity)) {
            requestFitPermissions(activity, fragment, onGranted, onDenied)
        } else {
            // On grant, analytics gets location marked true and activity recognition read back
            // from the system, then the Google Fit step follows; items for permissions not asked
            // on this device or configuration are left out.
            val onGrantedVkRun: () -> Unit = {
                val list =
                    mutableListOf<SuperappAnalyticsBridge.VkRunPermissionItem>()
                if (!isLocationPermissionDisabled()) {
                    list += SuperappAnalyticsBridge.VkRunPermissionItem(
                        SuperappAnalyticsBridge.VkRunPermissionItem.VkRunPermission.LOCATION,
                        true
                    )
                }
                if (!isBelowAndroid10()) {
                    list += SuperappAnalyticsBridge.VkRunPermissionItem(
                        SuperappAnalyticsBridge.VkRunPermissionItem.VkRunPermission.ACTIVITY_RECOGNITION,
                        isPermissionGranted(activity, Manifest.permission.ACTIVITY_RECOGNITION)
                    )
                }
                superappAnalytics.trackVkRunPermissions(list)
                requestFitPermissions(activity, fragment, onGranted, onDenied)
            }
            // On denial, both permissions are read back so analytics records which ones were
            // refused, and the Google Fit step is skipped.
            val onDeniedVkRun : () -> Unit = {
                val list =
                    mutableListOf<SuperappAnalyticsBridge.VkRunPermissionItem>()
                if (!isLocationPermissionDisabled()) {
                    list += SuperappAnalyticsBridge.VkRunPermissionItem(
                        SuperappAnalyticsBridge.VkRunPermissionItem.VkRunPermission.LOCATION,
                        isPermissionGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    )
                }
                if (!isBelowAndroid10()) {
                    list += SuperappAnalyticsBridge.VkRunPermissionItem(
                        SuperappAnalyticsBridge.VkRunPermissionItem.VkRunPermission.ACTIVITY_RECOGNITION,
                        isPermissionGranted(activity, Manifest.permission.ACTIVITY_RECOGNITION)
                    )
                }
                superappAnalytics.trackVkRunPermissions(list)
                onDenied()
            }

            val permissions = mutableListOf<String>()
            val locationPermissionDisabled = isLocationPermissionDisabled()
            if (!locationPermissionDisabled) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }

            // Picks the rationale text matching the permissions actually asked; e.g. Android 11
            // with location enabled asks for both and uses the combined text, while zero marks the
            // case below Android 10 with location disabled, where nothing is asked.
            val descriptionId = if (isBelowAndroid10()) {
                if (locationPermissionDisabled) {
                    0
                } else {
                    R.string.vk_permissions_vkrun_location
                }
            } else {
                permissions.add(Manifest.permission.ACTIVITY_RECOGNITION)
                if (locationPermissionDisabled) {
                    R.string.vk_permissions_vkrun_activity_recognition
                } else {
                    R.string.vk_permissions_vkrun_location_and_activity_recognition
                }
            }

            // With nothing to ask, the flow behaves as if granted: analytics gets an empty list
            // and the Google Fit step still runs.
            if (descriptionId != 0) {
                PermissionHelper.checkAndRequestPermissionsWithCallback(
                    fragment.activity,
                    permissions.toTypedArray(),
                    descriptionId,
                    descriptionId,
                    onGrantedVkRun,
                    { _ -> onDeniedVkRun() }
                )
            } else {
                onGrantedVkRun()
            }
        }
    }
}

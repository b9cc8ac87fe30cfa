/*
 * Answers each permission question by passing a fixed permission set to
 * PermissionsHelper.checkPermissions and returning its result unchanged.
 */
package ru.pelraro.permission.tracker

import ru.pelraro.gpslib.initializer.PermissionsHelper
import ru.pelraro.permission.tracker.constants.PermissionConstants

class PermissionTrackerImpl(private val permissionsHelper: PermissionsHelper) : PermissionTracker {

    override fun isLocationPermissionGranted(): Boolean = permissionsHelper.checkPermissions(PermissionConstants.LOCATION_PERMISSION)

    override fun isWifiPermissionsGranted(): Boolean = permissionsHelper.checkPermissions(PermissionConstants.WIFI_PERMISSIONS)

}

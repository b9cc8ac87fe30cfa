// Stand-in for the permission groups of the location library's permission tracker (its constants file is not in the tree).
package ru.pelraro.permission.tracker.constants

import android.Manifest

/**
 * The Android permissions each group needs; PermissionsHelper.checkPermissions reports a group as
 * granted when all of its permissions are.
 */
object PermissionConstants {

    val LOCATION_PERMISSION: List<String> = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    val WIFI_PERMISSIONS: List<String> = listOf(
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_STATE
    )
}

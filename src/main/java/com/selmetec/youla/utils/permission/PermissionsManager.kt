/*
 * Maps request codes to permission groups and checks or requests them through the application
 * context. isPermissionsGranted tests each permission of a group with ContextCompat, and
 * getRequestPermission wraps a group and its code in a RequestPermissions event for posting.
 */
package com.selmetec.youla.utils.permission

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.selmetec.youla.models.RequestCode
import com.selmetec.youla.models.events.BaseServiceEvent

import javax.inject.Inject

class PermissionsManager @Inject constructor(
    private val app: Application
) {

    private val requestCodes: Map<Int, Array<String>> = mutableMapOf(
            RequestCode.PERMISSION_CAMERA to arrayOf(Manifest.permission.CAMERA),
            RequestCode.PERMISSION_EXTERNAL_STORAGE
                    to arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE),
            PERMISSION_ACCESS_LOCATION
                    to arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION),
            // Below API 33 notifications need no runtime permission, and an empty group counts as
            // granted.
            PERMISSION_POST_NOTIFICATIONS
                    to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            } else arrayOf())

    fun isPermissionsGranted(code: Int): Boolean {
        // An unknown code counts as not granted.
        val permissions: Array<String> = requestCodes[code] ?: return false

        // A group is granted only when every member is, so the storage group needs both write and
        // read granted.
        return permissions
                .map { ContextCompat.checkSelfPermission(app, it) == PackageManager.PERMISSION_GRANTED }
                .all { it }
    }

    /**
     * An unknown code yields an event with an empty permission array rather than failing.
     */
    fun getRequestPermission(requestCode: Int): BaseServiceEvent.RequestPermissions =
            BaseServiceEvent.RequestPermissions(requestCodes[requestCode] ?: arrayOf(), requestCode)

}

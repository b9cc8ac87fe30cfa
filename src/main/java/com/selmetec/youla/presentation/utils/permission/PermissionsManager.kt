/*
 * Maps the app's numeric request codes to the Android permission names each code needs on the
 * running OS version, and tells whether all of those names are held. The map is built once, when
 * the singleton is created, from helper functions that branch on Build.VERSION.SDK_INT.
 * getRequestPermission wraps a code's names in a RequestPermissions event. isPermissionsGranted
 * checks each name against the Application context.
 */
package com.selmetec.youla.presentation.utils.permission

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.selmetec.youla.base.utils.ktx.isFullScreenIntentEnabled
import com.selmetec.youla.presentation.events.BaseServiceEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermissionsManager @Inject constructor(private val app: Application) {
    /**
     * The map is filled at construction, and codes missing from it, such as PERMISSION_FSI, get an
     * empty request and report not granted.
     */
    private val permissionsByCode = mutableMapOf(
            PERMISSION_CAMERA to arrayOf(Manifest.permission.CAMERA),
            PERMISSION_EXTERNAL_STORAGE to getStoragePermissions(),
            PERMISSION_LIBVERIFY_CALL to getPhonePermissions(),
            PERMISSION_ACCESS_LOCATION to arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            PERMISSION_RECORD_AUDIO to arrayOf(Manifest.permission.RECORD_AUDIO),
            PERMISSION_READ_IMAGES to getImagePermissions(),
            PERMISSION_POST_NOTIFICATIONS to getNotificationPermissions(),
            PERMISSION_CALL to arrayOf(Manifest.permission.CALL_PHONE),
            PERMISSION_READ_MEDIA_VISUAL_USER_SELECTED to getMediaSelectionPermissions()
    )

    private fun getStoragePermissions(): Array<String> {
        return when {
            // From Android 13 this list is empty, so isPermissionsGranted counts the storage code
            // as granted with no check.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun getPhonePermissions(): Array<String> {
        return if (Build.VERSION.SDK_INT > 29) {
            arrayOf(
                    Manifest.permission.READ_CALL_LOG,
                    Manifest.permission.READ_PHONE_NUMBERS
            )
        } else {
            arrayOf(
                    Manifest.permission.READ_CALL_LOG,
                    Manifest.permission.READ_PHONE_STATE
            )
        }
    }

    private fun getNotificationPermissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        } else arrayOf()
    }

    private fun getImagePermissions(): Array<String> {
        // Below Android 13 this falls back to the storage list, which on Android 10 to 12 holds
        // READ_EXTERNAL_STORAGE alone.
        return when {
            // On Android 14 and later both names must be held, so partial photo access reports
            // this code as not granted.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else -> getStoragePermissions()
        }
    }

    private fun getMediaSelectionPermissions(): Array<String> {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
            else -> arrayOf()
        }
    }

    /**
     * An unknown code still produces an event, carrying an empty permission array.
     */
    fun getRequestPermission(requestCode: Int) = BaseServiceEvent.RequestPermissions(
            permissionsByCode[requestCode] ?: arrayOf(),
            requestCode
    )

    /**
     * The full-screen intent check goes through the isFullScreenIntentEnabled extension and not
     * through the code map.
     */
    fun ifFsiPermissionGranted() = app.isFullScreenIntentEnabled()

    /**
     * Returns false for an unknown code and true for an empty list; otherwise it is true only if
     * every name is granted, so location with fine denied and coarse granted returns false.
     */
    fun isPermissionsGranted(code: Int): Boolean {
        val permissions = permissionsByCode[code] ?: return false
        if (permissions.isEmpty()) return true
        val grantResults = permissions.map {
            PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(app, it)
        }

        return if (grantResults.isEmpty()) true
        else grantResults.all { true == it }
    }
}

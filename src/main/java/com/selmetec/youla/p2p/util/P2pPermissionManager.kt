/*
 * Wraps the platform permission API for camera and microphone. The check methods use the
 * application context and return true only when the permission is granted, while the rationale and
 * request calls need an Activity.
 */
package com.selmetec.youla.p2p.util

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import javax.inject.Inject

class P2pPermissionManager @Inject constructor(
    private val application: Application
) {

    fun checkCameraPermission() =
        ContextCompat.checkSelfPermission(
            application, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

    fun checkMicrophonePermission() =
        ContextCompat.checkSelfPermission(
            application, Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Returns false both before the first request and after the user has blocked further prompts,
     * so false alone does not tell those two cases apart.
     */
    fun shouldShowRequestCameraPermissionRationale(activity: Activity) =
        ActivityCompat.shouldShowRequestPermissionRationale(
            activity, Manifest.permission.CAMERA
        )

    fun shouldShowRequestMicrophonePermissionRationale(activity: Activity) =
        ActivityCompat.shouldShowRequestPermissionRationale(
            activity, Manifest.permission.RECORD_AUDIO
        )

    /**
     * Returns at once; the outcome arrives later in the activity's onRequestPermissionsResult with
     * this requestCode.
     */
    fun requestCameraPermission(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.CAMERA),
            requestCode
        )
    }

    fun requestMicrophonePermission(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.RECORD_AUDIO),
            requestCode
        )
    }
}

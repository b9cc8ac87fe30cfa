/*
 * Reports whether the device has at least one front-facing and at least one back-facing camera, by
 * reading the lens facing of each camera that CameraManager lists.
 */
package com.selmetec.youla.p2p.util

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import timber.log.Timber

data class CameraAvailability(
    val hasFrontCamera: Boolean,
    val hasBackCamera: Boolean
)

fun checkCameraAvailability(context: Context): CameraAvailability {
    val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    var hasFrontCamera = false
    var hasBackCamera = false
    try { // Check lens facing of every camera
        for (cameraId in manager.cameraIdList) {
            val cameraCharacteristics = manager.getCameraCharacteristics(cameraId)
            // Other facings, such as external, and a null value match neither branch and leave
            // both flags unchanged.
            when (cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)) {
                CameraCharacteristics.LENS_FACING_FRONT -> hasFrontCamera = true
                CameraCharacteristics.LENS_FACING_BACK -> hasBackCamera = true
            }
        }
    } catch (e: Exception) {
        // If listing or reading fails partway, flags already set stay set, so the result can be
        // partial.
        Timber.e(e)
    }
    return CameraAvailability(hasFrontCamera, hasBackCamera)
}

/*
 * Turns the device torch on and off through the legacy Camera API, asking for camera permission
 * first. Public calls chain a permission check on the main thread into a torch change on one
 * shared single-thread scheduler, which also reads the torch state, so these paths touch the
 * shared camera and surface texture from that thread. The camera is opened when the torch is
 * turned on and stays open until disable releases it. Results report SUCCESS or NO_PERMISSIONS,
 * and camera failures surface as errors of the returned Single.
 */
package com.vk.superapp.browser.internal.utils

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.Camera
import com.vk.permission.PermissionHelper
import com.vk.permission.R
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers

object FlashlightUtils {

    /**
     * Non-null only while this object holds the camera open; isFlashlightEnabled treats null as
     * off.
     */
    private var camera: Camera? = null
    private var surfaceTexture: SurfaceTexture? = null
    private val scheduler: Scheduler = Schedulers.single()

    fun isFlashlightEnabled(): Single<Boolean> {
        return Single.fromCallable { camera != null && camera?.parameters?.flashMode == Camera.Parameters.FLASH_MODE_TORCH }
            .subscribeOn(scheduler)
    }

    fun isAvailable() = SuperappBrowserCore.applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

    fun enable(activity: Activity) = requestAndEnable(activity, true)

    fun disable(activity: Activity, force: Boolean): Single<EnableFlashlightResult> {
        return isFlashlightEnabled().flatMap {
            // When the torch is already off and force is false, there is no permission prompt and
            // no camera access.
            if (!it && !force) {
                Single.just(EnableFlashlightResult.SUCCESS)
            } else {
                requestAndEnable(activity, false)
            }
        }
    }

    private fun requestAndEnable(activity: Activity, enable: Boolean): Single<EnableFlashlightResult> {
        return checkPermissionSingle(activity).flatMap { enableIfPermitted(enable, it) }
    }

    private fun checkPermissionSingle(activity: Activity): Single<Boolean> {
        return Single.create<Boolean> { checkPermissions(activity, it) }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun enableIfPermitted(enable: Boolean, allow: Boolean): Single<EnableFlashlightResult> {
        return if (allow) setTorchAsync(enable).andThen(Single.just(EnableFlashlightResult.SUCCESS))
        else Single.just(EnableFlashlightResult.NO_PERMISSIONS)
    }

    private fun checkPermissions(activity: Activity, emitter: SingleEmitter<Boolean>) {
        // A disposed emitter gets no value, and no prompt is shown.
        if (emitter.isDisposed) return
        // A finishing or destroyed activity can't host the prompt, so this resolves to false and
        // the caller gets NO_PERMISSIONS.
        if (activity.isFinishing || activity.isDestroyed)
            return emitter.onSuccess(false)

        PermissionHelper.checkAndRequestPermissionsWithCallback(
            activity,
            PermissionHelper.cameraReadPermissions,
            R.string.vk_permissions_camera_flashlight,
            R.string.vk_permissions_camera_flashlight,
            { onPermissionGranted(emitter) },
            { onPermissionDenied(emitter, it) }
        )
    }

    private fun onPermissionGranted(emitter: SingleEmitter<Boolean>) {
        emitter.onSuccess(true)
    }

    private fun onPermissionDenied(emitter: SingleEmitter<Boolean>, permsNotGranted: List<String>) {
        emitter.onSuccess(false)
    }

    private fun setTorchAsync(state: Boolean): Completable {
        return Completable.fromAction { setTorchMode(state) }
            .subscribeOn(scheduler)
    }

    private fun setTorchMode(state: Boolean) {
        if (state) {
            if (camera == null || camera?.parameters?.flashMode != Camera.Parameters.FLASH_MODE_TORCH) {
                openCamera()

                // If openCamera failed it only logged, so camera is still null here and this
                // throws, failing the Completable and the Single.
                val parameters = camera?.parameters ?: throw Exception()
                parameters.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                camera?.parameters = parameters
            }
        } else {
            // The camera is opened even to switch off. A forced disable with no camera therefore
            // opens it, sets the flash mode off and releases it again.
            if (camera == null) {
                openCamera()
            }
            val parameters = camera?.parameters ?: throw Exception()
            parameters.flashMode = Camera.Parameters.FLASH_MODE_OFF
            camera?.parameters = parameters
            camera?.stopPreview()
            camera?.release()
            camera = null
            surfaceTexture?.release()
            surfaceTexture = null
        }
    }

    private fun openCamera() {
        try {
            camera = Camera.open()
            surfaceTexture = SurfaceTexture(0).also { camera?.setPreviewTexture(it)}
            camera?.startPreview()
        } catch (t: Throwable) {
            WebLogger.w("error: $t")
        }
    }

    enum class EnableFlashlightResult {
        SUCCESS,
        NO_PERMISSIONS
    }
}

/*
 * Turns camera, storage and picker requests into calls on a platform delegate, and reports every
 * outcome as a response on one shared stream. Each request first checks that 51200 bytes are free.
 * Camera and storage requests then check for access and ask for it if it is missing. The delegate
 * answers later through the callbacks registered in injectDelegate, so injectDelegate must run
 * before any request, and a subscriber must already be attached to receive the responses.
 */
package com.selmetec.youla.media_picker

import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.component.image_picker.ImagePickerConfiguration
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileNotFoundException

class MediaPickerImpl(
    private val mainScheduler: Scheduler,
    private val workScheduler: Scheduler,
    resources: MediaPickerResources
) : MediaPicker {
    /**
     * A PublishSubject hands each response only to observers subscribed at that moment, so
     * responses emitted before anyone subscribes are dropped, not replayed.
     */
    private val responseSubject: PublishSubject<MediaPickerResponse> = PublishSubject.create()
    private val notEnoughMemoryMessage: String = resources.notEnoughMemory
    /**
     * Byte count passed to the delegate's isEnoughMemory before every request: 50 × 1024 = 51200.
     */
    private val memoryThreshold: Long = 50L * 1024

    /**
     * Assigned only in injectDelegate, and any request before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var platformDelegate: MediaPicker.PlatformDelegate

    private fun captureCameraImage() {
        // Only FileNotFoundException is caught and emitted as an error response, and any other
        // exception from the delegate reaches the caller.
        try {
            platformDelegate.requestCameraImage()
        } catch (error: FileNotFoundException) {
            responseSubject.onNext(MediaPickerErrorResponse(error))
        }
    }

    private fun captureStorageImage() {
        try {
            platformDelegate.requestStorageImage()
        } catch (error: FileNotFoundException) {
            responseSubject.onNext(MediaPickerErrorResponse(error))
        }
    }

    private fun handleSingleResult(photo: File, type: MimeType, source: MediaSource) {
        responseSubject.onNext(MediaPickerSingleResponse(photo, type, source))
    }

    private fun handleCustomAction(item: ActionSheetItem) {
        responseSubject.onNext(MediaPickerCustomActionResponse(item))
    }

    private fun handleMultipleResult(file: List<File>, type: List<MimeType>) {
        responseSubject.onNext(MediaPickerMultipleResponse(file, type))
    }

    private fun handleCancel() {
        responseSubject.onNext(MediaPickerCancelResponse())
    }

    private fun isMemoryAvailable(): Boolean = platformDelegate.isEnoughMemory(memoryThreshold)

    /**
     * The delegate calls this once the user answers the access request, and a denial forwards its
     * throwable as an error response.
     */
    private fun handleCameraAccessResult(result: AccessResult) {
        if (result is AccessResult.AccessGranted) captureCameraImage()
        if (result is AccessResult.AccessDenied) responseSubject.onNext(MediaPickerErrorResponse(result.e))
    }

    private fun handleStorageAccessResult(result: AccessResult) {
        if (result is AccessResult.AccessGranted) captureStorageImage()
        if (result is AccessResult.AccessDenied) responseSubject.onNext(MediaPickerErrorResponse(result.e))
    }

    override fun injectDelegate(delegate: MediaPicker.PlatformDelegate) {
        this.platformDelegate = delegate
        // Bound method references route each delegate callback straight onto the subject, so
        // results that arrive after the request returns reach the same stream.
        this.platformDelegate.setOnGetResult(::handleSingleResult)
        this.platformDelegate.setOnCustomAction(::handleCustomAction)
        this.platformDelegate.setOnGetMultipleResult(::handleMultipleResult)
        this.platformDelegate.setOnCancelPick(::handleCancel)
    }

    override fun requestImageFromCamera() {
        // Memory is checked before permission, so when memory is low no access dialog appears, and
        // an OutOfMemoryError carrying the resource message is emitted instead of thrown.
        if (isMemoryAvailable()) {
            if (platformDelegate.isCameraAvailable()) {
                captureCameraImage()
            } else {
                // showRationale keeps its default of true, and the answer arrives asynchronously
                // through handleCameraAccessResult.
                platformDelegate.requestCameraAccess(onAccessResult = { result ->
                    handleCameraAccessResult(result)
                })
            }
        } else responseSubject.onNext(MediaPickerErrorResponse(OutOfMemoryError(notEnoughMemoryMessage)))
    }


    override fun requestImageFromStorage() {
        if (isMemoryAvailable()) {
            if (platformDelegate.isReadImagesAvailable()) {
                captureStorageImage()
            } else {
                platformDelegate.requestReadImagesAccess(onAccessResult = { result ->
                    handleStorageAccessResult(result)
                })
            }
        } else responseSubject.onNext(MediaPickerErrorResponse(OutOfMemoryError(notEnoughMemoryMessage)))
    }

    /**
     * Same order as requestImageFromStorage: memory, then permission, then the delegate's
     * multiple-image picker.
     */
    override fun requestMultipleImageFromStorage(maxSelectable: Int) {
        if (isMemoryAvailable()) {
            if (platformDelegate.isReadImagesAvailable()) {
                captureStorageMultipleImage(maxSelectable)
            } else {
                // This is written inline rather than passed to handleStorageAccessResult, so that
                // a grant opens the multiple picker with the captured maxSelectable.
                platformDelegate.requestReadImagesAccess(onAccessResult = { result ->
                    if (result is AccessResult.AccessGranted) captureStorageMultipleImage(maxSelectable)
                    if (result is AccessResult.AccessDenied) responseSubject.onNext(MediaPickerErrorResponse(result.e))
                })
            }
        } else responseSubject.onNext(MediaPickerErrorResponse(OutOfMemoryError(notEnoughMemoryMessage)))
    }

    private fun captureStorageMultipleImage(maxSelectable: Int) {
        try {
            platformDelegate.requestStorageMultipleImage(maxSelectable)
        } catch (error: FileNotFoundException) {
            responseSubject.onNext(MediaPickerErrorResponse(error))
        }
    }

    override fun requestPicker(config: ImagePickerConfiguration) {
        // Only memory is checked here, and no camera or storage access is requested before the
        // delegate opens its picker.
        if (isMemoryAvailable()) {
            try {
                platformDelegate.requestImagePicker(config)
            } catch (error: FileNotFoundException) {
                responseSubject.onNext(MediaPickerErrorResponse(error))
            }
        } else responseSubject.onNext(MediaPickerErrorResponse(OutOfMemoryError(notEnoughMemoryMessage)))
    }


    override fun responseObservable(): Observable<MediaPickerResponse> {
        // The subscription is made on workScheduler, and observers receive every response on
        // mainScheduler.
        return responseSubject
            .subscribeOn(workScheduler)
            .observeOn(mainScheduler)
    }
}

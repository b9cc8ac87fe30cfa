/*
 * Defines a picker that publishes its outcomes on an Observable of ImagePickerResponse and hands
 * platform work to an injected PlatformDelegate. The delegate asks for storage or camera access
 * through callbacks that receive an AccessResult, starts the matching single, multiple or video
 * pick, and reports picked files with their MIME types, or a cancel, through callbacks registered
 * with its setters.
 */
package com.selmetec.youla.image_picker

import com.selmetec.youla.media_picker.MimeType
import io.reactivex.Observable
import java.io.File

interface ImagePicker
{
    fun responseObservable(): Observable<ImagePickerResponse>
    fun injectDelegate(delegate: PlatformDelegate)

    fun requestImageFromStorage()
    fun requestMediaFromStorage()
    fun requestImageFromCamera()
    fun requestVideoFromCamera()
    fun requestMultipleImageFromStorage(maxSelectable: Int)


    // Platform side of the picker: permission requests, availability checks and the pick requests
    // themselves.
    interface PlatformDelegate
    {
        fun requestStorageAccess(onAccessResult: (AccessResult) -> Unit)
        fun requestCameraAccess(onAccessResult: (AccessResult) -> Unit)

        fun requestStorageImage()
        fun requestStorageMedia()
        fun requestCameraImage()
        fun requestCameraVideo()
        fun requestStorageMultipleImage(maxSelectable: Int)

        fun setOnGetResult(callback: (File, MimeType) -> Unit)
        fun setOnGetMultipleResult(callback: (List<File>, List<MimeType>) -> Unit)
        fun setOnCancelPick(callback: () -> Unit)

        fun isStorageAvailable(): Boolean
        fun isCameraAvailable(): Boolean

        fun isEnoughMemory(requiredBytes: Long): Boolean
    }
}

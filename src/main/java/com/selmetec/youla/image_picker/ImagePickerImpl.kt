/*
 * Routes requests for images, video and media from the camera or storage through a platform
 * delegate, and reports every outcome as one stream of response objects. injectDelegate must run
 * before any request method, because each request reads the lateinit delegate first.
 * injectDelegate also wires the delegate's result and cancel callbacks into the shared subject.
 * Each request checks free memory, then camera or storage availability, and asks for access when
 * needed. It then calls a delegate helper that turns a FileNotFoundException into an error
 * response.
 */
package com.selmetec.youla.image_picker

import com.selmetec.youla.image_picker.ImagePicker.PlatformDelegate
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.FileNotFoundException

class ImagePickerImpl(resources: ImagePickerResources) : ImagePicker {
    /**
     * Threshold handed to the delegate's isEnoughMemory check; 50 * 1024 gives 51200.
     */
    private val REQUIRED_MEMORY_SPACE = 50 * 1024L

    private val outOfMemoryMessage: String = resources.notEnoughMemory
    /**
     * Reading this before injectDelegate has run throws UninitializedPropertyAccessException.
     */
    private lateinit var platformDelegate: PlatformDelegate
    /**
     * Shared by every request method and delegate callback; a PublishSubject keeps no past values,
     * so responses emitted before a subscriber attaches are lost to it.
     */
    private val responseSubject = PublishSubject.create<ImagePickerResponse>()


    private fun isEnoughMemory(): Boolean {
        return platformDelegate.isEnoughMemory(REQUIRED_MEMORY_SPACE)
    }

    override fun injectDelegate(delegate: PlatformDelegate) {
        platformDelegate = delegate.apply {
            // The delegate must supply a non-null mimeType here, since the !! throws
            // NullPointerException inside the callback otherwise.
            setOnGetResult { file, mimeType ->
                responseSubject.onNext(
                    ImagePickerSingleResponse(
                        file,
                        mimeType!!
                    )
                )
            }

            setOnGetMultipleResult { files, mimeTypes ->
                responseSubject.onNext(
                    ImagePickerMultipleResponse(
                        files,
                        mimeTypes
                    )
                )
            }

            // Cancellation arrives as an ordinary response rather than a completion, so the stream
            // stays open for later picks.
            setOnCancelPick { responseSubject.onNext(ImagePickerCancelResponse()) }
        }
    }

    /**
     * observeOn delivers each response on the Android main thread, whatever thread the delegate
     * calls back on.
     */
    override fun responseObservable(): Observable<ImagePickerResponse> {
        return responseSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun requestImageFromCamera() {
        // Memory is checked before availability, so a memory shortfall is reported without ever
        // asking for access.
        if (isEnoughMemory()) {
            if (platformDelegate.isCameraAvailable()) {
                delegateCameraImageRequest()
            } else platformDelegate.requestCameraAccess {
                it.ifGranted { delegateCameraImageRequest() }
                it.ifDenied { responseSubject.onNext(ImagePickerErrorResponse(it.e)) }
            }
        } else {
            // The shortfall is emitted as an error response holding an OutOfMemoryError built with
            // the resource message; nothing is thrown.
            responseSubject.onNext(ImagePickerErrorResponse(OutOfMemoryError(outOfMemoryMessage)))
        }
    }

    override fun requestImageFromStorage() {
        if (isEnoughMemory()) {
            if (platformDelegate.isStorageAvailable()) {
                delegateStorageImageRequest()
            } else platformDelegate.requestStorageAccess {
                it.ifGranted { delegateStorageImageRequest() }
                it.ifDenied { responseSubject.onNext(ImagePickerErrorResponse(it.e)) }
            }
        } else {
            responseSubject.onNext(ImagePickerErrorResponse(OutOfMemoryError(outOfMemoryMessage)))
        }
    }

    override fun requestVideoFromCamera() {
        if (isEnoughMemory()) {
            if (platformDelegate.isCameraAvailable()) {
                // Video requests emit a granted response before handing off, in both branches, so
                // subscribers see it ahead of any result or error from the delegate.
                responseSubject.onNext(ImagePickerVideoGrantedResponse())
                delegateCameraVideoRequest()
            } else platformDelegate.requestCameraAccess {
                it.ifGranted {
                    responseSubject.onNext(ImagePickerVideoGrantedResponse())
                    delegateCameraVideoRequest()
                }
                it.ifDenied { responseSubject.onNext(ImagePickerErrorResponse(it.e)) }
            }
        } else {
            responseSubject.onNext(ImagePickerErrorResponse(OutOfMemoryError(outOfMemoryMessage)))
        }
    }

    override fun requestMediaFromStorage() {
        if (isEnoughMemory()) {
            if (platformDelegate.isStorageAvailable()) {
                delegateStorageMediaRequest()
            } else platformDelegate.requestStorageAccess {
                it.ifGranted { delegateStorageMediaRequest() }
                it.ifDenied { responseSubject.onNext(ImagePickerErrorResponse(it.e)) }
            }
        } else {
            responseSubject.onNext(ImagePickerErrorResponse(OutOfMemoryError(outOfMemoryMessage)))
        }
    }

    override fun requestMultipleImageFromStorage(maxSelectable: Int) {
        // A zero limit emits an empty multiple response at once and skips the memory and
        // permission checks below.
        if (maxSelectable == 0) {
            responseSubject.onNext(ImagePickerMultipleResponse(emptyList(), emptyList()))
            return
        }

        if (isEnoughMemory()) {
            if (platformDelegate.isStorageAvailable()) {
                // maxSelectable is passed on unchanged; only zero is handled specially above.
                delegateStorageMultipleImageRequest(maxSelectable)
            } else platformDelegate.requestStorageAccess {
                it.ifGranted { delegateStorageMultipleImageRequest(maxSelectable) }
                it.ifDenied { responseSubject.onNext(ImagePickerErrorResponse(it.e)) }
            }
        } else {
            responseSubject.onNext(ImagePickerErrorResponse(OutOfMemoryError(outOfMemoryMessage)))
        }
    }


    /**
     * Only FileNotFoundException becomes an error response; any other exception from the delegate
     * propagates to the caller of the request method.
     */
    internal fun delegateCameraImageRequest() {
        try {
            platformDelegate.requestCameraImage()
        } catch (e: FileNotFoundException) {
            responseSubject.onNext(ImagePickerErrorResponse(e))
        }
    }


    internal fun delegateCameraVideoRequest() {
        try {
            platformDelegate.requestCameraVideo()
        } catch (e: FileNotFoundException) {
            responseSubject.onNext(ImagePickerErrorResponse(e))
        }
    }


    internal fun delegateStorageImageRequest() {
        try {
            platformDelegate.requestStorageImage()
        } catch (e: FileNotFoundException) {
            responseSubject.onNext(ImagePickerErrorResponse(e))
        }
    }


    internal fun delegateStorageMediaRequest() {
        try {
            platformDelegate.requestStorageMedia()
        } catch (e: FileNotFoundException) {
            responseSubject.onNext(ImagePickerErrorResponse(e))
        }
    }


    internal fun delegateStorageMultipleImageRequest(maxSelectable: Int) {
        try {
            platformDelegate.requestStorageMultipleImage(maxSelectable)
        } catch (e: FileNotFoundException) {
            responseSubject.onNext(ImagePickerErrorResponse(e))
        }
    }
}

/*
 * Bridges the image picker controller to Android: it checks and requests storage and camera access
 * through the media picker delegate, loads thumbnails into image views, and opens the gallery or
 * camera through the two injected callbacks. Access state is read from the root delegate at each
 * call and is not stored in fields. After a storage request, both storage flags are queried again
 * before being reported. Opening the camera or gallery first checks access; if access is missing,
 * it asks for it and proceeds only on a granted result.
 */
package com.selmetec.youla.presentation.delegate

import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest
import com.selmetec.youla.base.utils.ktx.showToast
import com.selmetec.youla.design.component.image_picker.ImagePickerConfiguration
import com.selmetec.youla.design.component.image_picker.ImagePickerConfiguration.ContentType
import com.selmetec.youla.design.component.image_picker.ImagePickerContent
import com.selmetec.youla.design.component.image_picker.ImagePickerController
import com.selmetec.youla.media_picker.AccessResult

/**
 * Launches the gallery for a content type with a selection limit; it is called only once full or
 * selected-media read access is held or has just been granted.
 */
typealias GalleryRequest = (
    contentType: ImagePickerConfiguration.ContentType,
    maxCount: Int
) -> Unit

/**
 * Launches the camera, either the system camera or an in-app one as the flag says; it is called
 * only once camera access is held or has just been granted.
 */
typealias CameraRequest = (
    contentType: ImagePickerConfiguration.ContentType,
    isSystemCamera: Boolean
) -> Unit

internal class PlatformDelegate(
    private val root: AndroidMediaPickerDelegate,
    private val app: Application,
    private val imageLoader: ImageLoader,
    private val requestGallery: GalleryRequest,
    private val requestCamera: CameraRequest,
) : ImagePickerController.PlatformDelegate {

    override fun checkPermissions(
        makeUserRequest: Boolean,
        result: (access: ImagePickerController.StorageAccess, isCameraAvailable: Boolean) -> Unit
    ) {
        val hasCameraFeature = app.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        val isReadSelectedMediaAvailable = root.isReadSelectedMediaAvailable()
        val isReadImagesAvailable = root.isReadImagesAvailable()
        val isCameraAvailable = hasCameraFeature && root.isCameraAvailable()
        val access = ImagePickerController.StorageAccess.get(
            full = isReadImagesAvailable,
            partial = isReadSelectedMediaAvailable
        )
        // True when the device has a camera but access to it is not yet granted, so a camera
        // request is still needed.
        val coldStartConditionResult = hasCameraFeature && !isCameraAvailable
        // Fast path: with full image access and no camera request pending (including a device with
        // no camera at all), the state is reported at once without prompting.
        if (!coldStartConditionResult && isReadImagesAvailable) {
            result(access, isCameraAvailable)
            return
        }
        // Without permission to prompt the user, the current state is reported as it is.
        if (!makeUserRequest) {
            result(access, isCameraAvailable)
            return
        }
        // With some storage access, only the camera may still be missing; for example, with the
        // camera granted and only selected media readable, the method reports the combined access
        // and true without any prompt.
        if (isReadImagesAvailable || isReadSelectedMediaAvailable) {
            if (!coldStartConditionResult) {
                result(access, isCameraAvailable)
                return
            }
            // The storage access captured at entry is reported together with the outcome of the
            // camera request.
            root.requestCameraAccess(showRationale = false) { cameraAccess ->
                result(access, cameraAccess is AccessResult.AccessGranted)
            }
            return
        }
        // With no storage access at all, it asks for access and then queries both flags again,
        // since the user may grant full access or only selected media.
        root.requestReadImagesAccess(showRationale = false) {
            val updatedIsReadImagesAvailable = root.isReadImagesAvailable()
            val updatedIsReadSelectedMediaAvailable = root.isReadSelectedMediaAvailable()
            val updatedIsImageAccessAvailable = ImagePickerController.StorageAccess.get(
                full = updatedIsReadImagesAvailable,
                partial = updatedIsReadSelectedMediaAvailable,
            )
            // The camera is requested only if it was not available at entry, and its result
            // becomes the reported camera flag.
            if (isCameraAvailable) {
                result(updatedIsImageAccessAvailable, true)
            } else {
                root.requestCameraAccess(showRationale = false) { cameraAccess ->
                    result(updatedIsImageAccessAvailable, cameraAccess is AccessResult.AccessGranted)
                }
            }
        }
    }

    override fun loadImage(
        content: ImagePickerContent,
        width: Int,
        height: Int,
        target: ImageView,
    ) {
        // Loads now when the view already has a size, either set before its first layout or laid
        // out with no layout pending; the view's own width and height are used.
        if (!ViewCompat.isLaidOut(target) && target.width > 0 && target.height > 0 ||
            target.isLaidOut && !target.isLayoutRequested
        ) {
            target.loadImage(content, target.width, target.height)
        } else {
            // Otherwise it waits for the next layout so the view has real dimensions.
            target.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener is removed first so the load runs once, not on every later
                    // layout change.
                    view.removeOnLayoutChangeListener(this)
                    target.loadImage(content, view.width, view.height)
                }
            })
        }
    }

    override fun requestImageFromCamera(isSystemCamera: Boolean) {
        // Without camera access, the camera opens only if the request is granted; any other result
        // does nothing.
        if (root.isCameraAvailable()) {
            requestCamera(ContentType.Images, isSystemCamera)
        } else {
            root.requestCameraAccess { access ->
                if (access is AccessResult.AccessGranted) {
                    requestCamera(ContentType.Images, isSystemCamera)
                }
            }
        }
    }

    override fun requestManagePartialAccess(accessResult: (ImagePickerController.StorageAccess) -> Unit) {
        val isReadSelectedMediaAvailable = root.isReadSelectedMediaAvailable()
        // Acts only when selected-media access is held; otherwise it returns without calling
        // accessResult.
        if (!isReadSelectedMediaAvailable) {
            return
        }
        // Asking for read access again lets the user widen or change the selection; the access is
        // then recomputed from the root delegate rather than taken from the callback argument.
        root.requestReadImagesAccess(showRationale = false) {
            val updatedIsReadImagesAvailable = root.isReadImagesAvailable()
            val updatedIsReadSelectedMediaAvailable = root.isReadSelectedMediaAvailable()
            val updatedIsImageAccessAvailable = ImagePickerController.StorageAccess.get(
                full = updatedIsReadImagesAvailable,
                partial = updatedIsReadSelectedMediaAvailable,
            )
            accessResult(updatedIsImageAccessAvailable)
        }
    }

    override fun showGalleryForContentType(contentType: ContentType, maxCount: Int) {
        // Either selected-media or full image access is enough to open the gallery; with neither,
        // it opens only if the request is granted.
        if (root.isReadSelectedMediaAvailable() || root.isReadImagesAvailable()) {
            requestGallery(contentType, maxCount)
        } else {
            root.requestReadImagesAccess { accessResult ->
                if (accessResult is AccessResult.AccessGranted) {
                    requestGallery(contentType, maxCount)
                }
            }
        }
    }

    override fun showToast(message: String) {
        app.showToast(message)
    }

    private fun ImageView.loadImage(
        content: ImagePickerContent,
        width: Int,
        height: Int
    ) {
        imageLoader.loadImage(content, this, width, height)
    }

    private fun ImageLoader.loadImage(
        content: ImagePickerContent,
        target: ImageView,
        width: Int,
        height: Int,
    ) {
        // Both branches build the same request; only the model passed to the loader differs, a
        // file or a URI.
        when (content) {
            // For File
            is ImagePickerContent.File -> load(
                model = content.file,
                target = ImageLoader.LoadTarget.ImageView(target),
                request = makeRequest().applyRequestOptions(width, height)
            )
            // For Uri
            is ImagePickerContent.Uri -> load(
                model = content.uri,
                target = ImageLoader.LoadTarget.ImageView(target),
                request = makeRequest().applyRequestOptions(width, height)
            )
        }
    }

    /**
     * Resizes the image to the given size and shows a card-shaped placeholder while it loads; the
     * same request is returned so the call can be chained.
     */
    private fun ImageLoaderRequest.applyRequestOptions(
        width: Int,
        height: Int,
    ): ImageLoaderRequest {
        resize(width, height)
        placeholder(R.drawable.shape_r8_ui_card)
        return this
    }
}

/*
 * Factory that assembles an image picker controller. The media picker delegate, application, image
 * loader and gallery and camera request callbacks go into a PlatformDelegate. The controller then
 * receives that delegate together with the main and worker executors and the completion and
 * custom-action callbacks.
 */
package com.selmetec.youla.presentation.delegate

import android.app.Application
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.component.image_picker.ImagePickerConfiguration
import com.selmetec.youla.design.component.image_picker.ImagePickerContent
import com.selmetec.youla.design.component.image_picker.ImagePickerController

object AndroidImagePicker {

    fun createImagePickerController(
        root: AndroidMediaPickerDelegate,
        app: Application,
        imageLoader: ImageLoader,
        executors: YExecutors,
        requestGallery: (contentType: ImagePickerConfiguration.ContentType, maxCount: Int) -> Unit,
        requestCamera: (contentType: ImagePickerConfiguration.ContentType, capture: Boolean) -> Unit,
        onComplete: (List<ImagePickerContent>) -> Unit,
        onCustomActionItemClicked: (ActionSheetItem) -> Unit
    ): ImagePickerController {
        // Only the platform-side pieces go here. onComplete and onCustomActionItemClicked bypass
        // this delegate and go straight to the controller.
        val delegate = PlatformDelegate(
            root = root,
            app = app,
            imageLoader = imageLoader,
            requestGallery = requestGallery,
            requestCamera = requestCamera
        )
        // A new controller is built on every call; this object caches nothing.
        return ImagePickerController(
            platformDelegate = delegate,
            mainExecutor = executors.mainExecutor,
            workExecutor = executors.workerExecutor,
            onComplete = onComplete,
            onCustomActionItemClicked = onCustomActionItemClicked
        )
    }
}

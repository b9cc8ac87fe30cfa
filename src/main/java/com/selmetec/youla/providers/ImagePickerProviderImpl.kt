/*
 * Adapts ImagePicker to the ImagePickerProvider contract, passing each request and each activity,
 * permission and save-state callback to a single ImagePicker built in init. pickFileResults turns
 * ImagePicker's typed responses into PickFileResult. getFromGallery caps multi-image requests at
 * the configured photo limit.
 */
package com.selmetec.youla.providers

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.os.Bundle
import androidx.core.util.Pair
import com.selmetec.youla.activities.gallery.IImagePicker.ResponseType
import com.selmetec.youla.activities.gallery.ImagePicker
import com.selmetec.youla.presentation.provider.DirectoryManager
import com.selmetec.youla.providers.ImagePickerProvider.PickFileResult
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import java.io.File
import kotlin.math.min

class ImagePickerProviderImpl(
    private var activity: Activity,
    contentResolver: ContentResolver,
    picasso: Picasso,
    directoryManager: DirectoryManager,
    private var state: Bundle?,
    folder: String, maxPhotoCount: Int
) : ImagePickerProvider {

    private val imagePicker: ImagePicker
    private var maxPhotoCount = 1

    /**
     * Copies the constructor limit into the field that getFromGallery reads, and hands the saved
     * state to ImagePicker.
     */
    init {
        this.maxPhotoCount = maxPhotoCount
        imagePicker = ImagePicker(activity, picasso, contentResolver, folder, maxPhotoCount, state)
        activity.applicationContext
    }

    override fun destroy() {
        imagePicker.onDestroy()
    }

    override fun pickFileResults(): Observable<PickFileResult> {
        return imagePicker.subscribeResponse()
            .map {
                // Each response pairs a ResponseType with an untyped payload whose shape depends
                // on that type, so each branch casts the payload.
                when (it.first) {
                    // single photo responses carry a (position, file) pair
                    ResponseType.PHOTO_CAMERA,
                    ResponseType.STANDART_GALLERY -> {
                        val position = (it.second as Pair<Int, File>).first
                        val file: File? = (it.second as Pair<Int, File>).second

                        // Either !! throws on null, and a throw inside map reaches subscribers as
                        // an error on the stream.
                        return@map PickFileResult(listOf(file!!), position!!)
                    }
                    // Multi-selection yields a list of files with the default position 0.
                    ResponseType.MATISSE_GALLERY -> PickFileResult(it.second as List<File>)
                    else -> throw RuntimeException("Unsupported pick file response")
                }
            }
    }

    override fun getFromCamera(position: Int) {
        imagePicker.getPhotoFromCamera(position)
    }

    override fun getFromGallery(count: Int, position: Int) {
        // A single image is requested by position; larger requests pass the count capped by
        // maxPhotoCount, so count 15 with a limit of 10 passes 10.
        if (count == 1) {
            imagePicker.getPhotoFromGallery(position)
        } else {
            imagePicker.getPhotoFromGallery(min(count, this.maxPhotoCount))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        imagePicker.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(state: Bundle) {
        imagePicker.onSaveInstanceState(state)
    }
}

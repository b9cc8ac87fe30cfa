/*
 * Wraps an ImagePicker for chat photos. The camera and gallery methods start a pick. The host
 * fragment forwards activity results, permission results and state saves here. Subscribers get
 * results filtered by response type. Picked files live in the chat_photos directory, which clear
 * empties.
 */
package com.selmetec.youla.messenger.providers

import android.content.ContentResolver
import android.content.Intent
import android.os.Bundle

import androidx.core.util.Pair
import androidx.fragment.app.Fragment

import com.selmetec.youla.activities.gallery.IImagePicker
import com.selmetec.youla.activities.gallery.ImagePicker
import com.selmetec.youla.image.DirectoryManager
import com.squareup.picasso.Picasso

import io.reactivex.Observable

import java.io.File

class MessengerImagePickerProviderImpl(
        fragment: Fragment,
        contentResolver: ContentResolver,
        picasso: Picasso,
        state: Bundle?
) : MessengerImagePickerProvider {

    /**
     * Throws if the fragment is not attached when this is constructed. The application context is
     * kept for directory clearing.
     */
    private val context = fragment.context!!.applicationContext
    private val directoryManager = DirectoryManager()
    private val imagePicker = ImagePicker(
            fragment,
            picasso,
            contentResolver,
            IMAGE_DIRECTORY,
            MAX_PHOTOS,
            state
    )

    override fun clear() {
        directoryManager.clearDirectory(context, IMAGE_DIRECTORY)
    }

    override fun destroy() {
        imagePicker.onDestroy()
    }

    override fun getFromCamera() {
        imagePicker.getPhotoFromCamera(0)
    }

    override fun getFromGallery() {
        // Gallery selection is capped at MAX_PHOTOS (6), the same limit the picker was built with.
        imagePicker.openGalleryForMultipleImages(MAX_PHOTOS)
    }

    override fun subscribeToCamera(): Observable<File> {
        // Camera responses carry a Pair whose second item is the File. Only that File is emitted,
        // and the unchecked cast throws if the payload has another shape.
        return imagePicker.subscribeResponse()
                .filter { it.first === IImagePicker.ResponseType.PHOTO_CAMERA }
                .map { it.second as Pair<Int, File> }
                .map { it.second }
    }

    override fun subscribeToGallery(): Observable<List<File>> {
        // Gallery responses carry the whole list of picked files.
        return imagePicker.subscribeResponse()
                .filter { it.first === IImagePicker.ResponseType.MATISSE_GALLERY }
                .map { it.second as List<File> }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        imagePicker.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(state: Bundle) {
        imagePicker.onSaveInstanceState(state)
    }

    companion object {
        private const val IMAGE_DIRECTORY = "chat_photos"
        private const val MAX_PHOTOS = 6
    }

}

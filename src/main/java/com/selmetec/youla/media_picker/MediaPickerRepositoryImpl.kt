/*
 * Adapts MediaPicker so that each response carries the position of the request that triggered it.
 */
package com.selmetec.youla.media_picker

import androidx.core.util.Pair
import io.reactivex.Observable

class MediaPickerRepositoryImpl(
    private val mediaPicker: MediaPicker
) : MediaPickerRepository {
    /**
     * Holds the position of the latest request. Each new request overwrites it, so only one
     * request is tracked at a time.
     */
    private var pendingPosition: Int? = null
    override fun getPhotoFromCamera(position: Int) {
        pendingPosition = position
        mediaPicker.requestImageFromCamera()
    }

    override fun getPhotoFromGallery(position: Int) {
        pendingPosition = position
        mediaPicker.requestImageFromStorage()
    }

    override fun openGalleryForMultipleImages(position: Int, maxSelectable: Int) {
        pendingPosition = position
        mediaPicker.requestMultipleImageFromStorage(maxSelectable)
    }

    override fun subscribeResponse(): Observable<Pair<Int?, MediaPickerResponse>> {
        // Each response is paired with the pending position, which is then cleared. After
        // getPhotoFromCamera(3), the first response pairs with 3 and any further response pairs
        // with null until a new request is made.
        return mediaPicker.responseObservable().map { response ->
            val pair = Pair.create(pendingPosition, response)
            pendingPosition = null
            pair
        }
    }
}

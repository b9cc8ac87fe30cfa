/*
 * Contract for requesting images from the camera or the gallery for a given slot position. Results
 * are observed as pairs of a position and a response.
 */
package com.selmetec.youla.media_picker

import androidx.core.util.Pair
import io.reactivex.Observable

interface MediaPickerRepository {
    fun getPhotoFromCamera(position: Int)
    fun getPhotoFromGallery(position: Int)
    fun openGalleryForMultipleImages(position: Int, maxSelectable: Int)
    /**
     * The first value in each pair is nullable, since a response may not be tied to a position.
     */
    fun subscribeResponse(): Observable<Pair<Int?, MediaPickerResponse>>
}

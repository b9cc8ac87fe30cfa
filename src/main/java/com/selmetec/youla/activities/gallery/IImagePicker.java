/*
 * Declares ways to request an image from the camera or the gallery, including multiple selection,
 * and a stream that delivers each result paired with its ResponseType.
 */
package com.selmetec.youla.activities.gallery;

import androidx.core.util.Pair;

import io.reactivex.Observable;

public interface IImagePicker {

    void getPhotoFromCamera(int requestCode);

    void getPhotoFromGallery(int requestCode);

    void openGalleryForMultipleImages(int requestCode);

    Observable<Pair<ResponseType, ?>> subscribeResponse();

    void onDestroy();

    enum ResponseType {
        PHOTO_CAMERA,
        STANDART_GALLERY,
        MATISSE_GALLERY
    }

}

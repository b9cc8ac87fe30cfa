/*
 * Data-layer contract for the image picker. It offers a stream of responses tagged with the
 * picker's ResponseType, plus commands that start camera, gallery or multi-select picking for a
 * slot position.
 */
package com.selmetec.youla.activities.events.repository.add_product;

import androidx.core.util.Pair;

import com.selmetec.youla.activities.gallery.IImagePicker;

import io.reactivex.Observable;

public interface IImagePickerRepository {

    Observable<Pair<IImagePicker.ResponseType, ?>> subscribeResponse();

    void getPhotoFromCamera(int position);

    void getPhotoFromGallery(int position);

    void openGalleryForMultipleImages(int position);
}

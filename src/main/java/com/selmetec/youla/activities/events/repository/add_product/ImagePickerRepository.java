/*
 * Thin adapter that passes every picker command and the response subscription straight to an
 * injected IImagePicker. It adds no state, filtering or threading of its own.
 */
package com.selmetec.youla.activities.events.repository.add_product;

import androidx.core.util.Pair;

import com.selmetec.youla.activities.gallery.IImagePicker;

import io.reactivex.Observable;

public class ImagePickerRepository implements IImagePickerRepository {

    private IImagePicker imagePickerV2;

    public ImagePickerRepository(IImagePicker imagePickerV2) {
        this.imagePickerV2 = imagePickerV2;
    }

    @Override
    public Observable<Pair<IImagePicker.ResponseType, ?>> subscribeResponse() {
        // Returns the picker's own observable, so emission and threading follow whatever the
        // picker defines.
        return imagePickerV2.subscribeResponse();
    }

    @Override
    public void getPhotoFromCamera(int position) {
        imagePickerV2.getPhotoFromCamera(position);
    }

    @Override
    public void getPhotoFromGallery(int position) {
        imagePickerV2.getPhotoFromGallery(position);
    }

    @Override
    public void openGalleryForMultipleImages(int position) {
        imagePickerV2.openGalleryForMultipleImages(position);
    }
}

/*
 * Image-slot operations used by a presenter: camera and gallery requests go out, and upload
 * callbacks keyed by an image's hash string update slots. Results return through
 * subscribeResponsePhoto.
 */
package com.selmetec.youla.activities.events.domain.add_product;

import androidx.core.util.Pair;

import com.selmetec.youla.models.FeatureImage;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public interface IImagePickerInteractor{
    void initPhotoList(int countPhoto, List<FeatureImage> featureImagesList);
    void removePhoto(int position);
    void onItemMove(int from, int to);
    /**
     * Each event pairs a TypeResponse with a list of images.
     */
    Observable<Pair<ImagePickerInteractor.TypeResponse,List<FeatureImage>>> subscribeResponsePhoto();
    void getPhotoFromCamera(int position);
    void getPhotoFromGallery(int position);
    void openGalleryForMultipleImages(int maxCountPhoto);
    void startUpload(String name);
    void updateProgress(String name, int progress);
    void successUpload(String name, FeatureImage featureImage);
    void errorUpload(String name);
    Disposable getPhotoDisposable();
}

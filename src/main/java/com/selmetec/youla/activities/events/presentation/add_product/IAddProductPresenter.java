/*
 * Contract of the add-product presenter. It covers photo commands addressed by list position,
 * reordering between two positions and seeding the photo list from a count and a list of images.
 * It also covers upload lifecycle callbacks, each keyed by photo name.
 */
package com.selmetec.youla.activities.events.presentation.add_product;

import com.selmetec.youla.activities.events.base.IAbstractPresenter;
import com.selmetec.youla.activities.product.IAddProductActivity;
import com.selmetec.youla.models.FeatureImage;

import java.util.List;

public interface IAddProductPresenter extends IAbstractPresenter<IAddProductActivity> {

    void getPhotoFromCamera(int position);

    void getPhotoFromGallery(int position);

    void openGalleryForMultipleImages(int position);

    void initPhotoList(int count, List<FeatureImage> list);

    void removePhoto(int position);

    void onItemMove(int positionFrom, int positionTo);

    void startUpload(String photoName);

    void updateProgress(String photoName, int progress);

    void successUpload(String photoName, FeatureImage photo);

    void errorUpload(String photoName);
}

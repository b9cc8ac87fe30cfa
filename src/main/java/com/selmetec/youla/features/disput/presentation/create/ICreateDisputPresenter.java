/*
 * Presenter contract for the dispute creation screen, with ICreateDisputActivity as its view. It
 * covers photo list setup, reordering, removal and insert position, and each upload's start,
 * progress, success and failure, keyed by id.
 */
package com.selmetec.youla.features.disput.presentation.create;

import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.presentation.presenter.IAbstractPresenter;

import java.util.List;

public interface ICreateDisputPresenter extends IAbstractPresenter<ICreateDisputActivity> {
    void errorUpload(String id);

    void initPhotoList(int max_product_image_count, List<FeatureImage> data_photos);

    void onItemMove(int fromPosition, int toPosition);

    void removePhoto(int position);

    void setImagePickerInsertPosition(int insert_position);

    void startUpload(String id);

    void successUpload(String id, FeatureImage featureImage);

    void updateProgress(String id, int progress);
}

/*
 * Presenter contract bound to IAddProductActivity. It edits the photo list (initial fill, picker
 * insert position, reordering, removal) and receives upload events keyed by a uri string: start,
 * progress, error, and success carrying the FeatureImage.
 */
package com.selmetec.youla.features.product.add_product.presentation;

import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.presentation.presenter.IAbstractPresenter;

import java.util.List;

public interface IAddProductPresenter extends IAbstractPresenter<IAddProductActivity> {
    void initPhotoList(int selectedSize, List<FeatureImage> photos);
    void setImagePickerInsertPosition(int selectedSize);
    void onItemMove(int fromPosition, int toPosition);
    void removePhoto(int position);

    void startUpload(String uri);
    void successUpload(String uri, FeatureImage image);
    void errorUpload(String uri);
    void updateProgress(String uri, int progress);
}

/*
 * Connects the add-product screen's photo list to an image picker interactor, in both directions.
 * Calls from the screen about inserting, reordering and removing photos, and about each upload's
 * start, progress, success or failure, are passed straight to the interactor. The constructor
 * subscribes to the interactor's response stream, and each response is routed by its type to the
 * attached view. That subscription and the interactor's photo disposable are both registered with
 * addDisposable, and detachView also disposes the photo disposable directly.
 */
package com.selmetec.youla.features.product.add_product.presentation;

import androidx.core.util.Pair;

import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.presentation.presenter.AbstractPresenter;
import com.selmetec.youla.presentation.utils.image_picker.IImagePickerInteractor;
import com.selmetec.youla.presentation.utils.image_picker.ImagePickerInteractor;

import java.util.List;

public class AddProductPresenter extends AbstractPresenter<IAddProductActivity> implements IAddProductPresenter {
    private final IImagePickerInteractor imagePickerInteractor;

    public AddProductPresenter(IImagePickerInteractor imagePickerInteractor) {
        this.imagePickerInteractor = imagePickerInteractor;

        // distinctUntilChanged drops a response whose Pair equals the previous one, meaning the
        // same type and an equal list. Re-emitting an unchanged photo list therefore does not
        // refresh the view or start another upload.
        addDisposable(imagePickerInteractor.subscribeResponsePhoto()
                .distinctUntilChanged()
                .subscribe(this::onPhotoResponse));
        // Registers the interactor's photo disposable with the presenter, alongside the response
        // subscription above.
        addDisposable(imagePickerInteractor.getPhotoDisposable());
    }

    @Override
    public void detachView() {
        super.detachView();
        // Runs after the base detach, so the interactor's photo disposable is always disposed when
        // the view leaves.
        imagePickerInteractor.getPhotoDisposable().dispose();
    }

    @Override
    public void initPhotoList(int position, List<FeatureImage> newPhotos) {
        imagePickerInteractor.initPhotoList(position, newPhotos);
    }

    @Override
    public void startUpload(String photoUrl) {
        imagePickerInteractor.startUpload(photoUrl);
    }

    @Override
    public void errorUpload(String photoUrl) {
        imagePickerInteractor.errorUpload(photoUrl);
    }

    @Override
    public void updateProgress(String photoUrl, int progress) {
        imagePickerInteractor.updateProgress(photoUrl, progress);
    }

    @Override
    public void successUpload(String photoUrl, FeatureImage image) {
        imagePickerInteractor.successUpload(photoUrl, image);
    }

    @Override
    public void removePhoto(int position) {
        imagePickerInteractor.removePhoto(position);
    }

    @Override
    public void setImagePickerInsertPosition(int index) {
        imagePickerInteractor.setImagePickerInsertPosition(index);
    }

    /**
     * Both positions are passed to the interactor as they are, with no range check here.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        imagePickerInteractor.onItemMove(fromPosition, toPosition);
    }

    /**
     * Runs for every response that passes the distinct filter, but acts only while a view is
     * attached. Responses that arrive while no view is attached are dropped rather than queued.
     * Any TypeResponse other than the two cases below is ignored.
     */
    private void onPhotoResponse(Pair<ImagePickerInteractor.TypeResponse, List<FeatureImage>> response) throws Exception {
        if (isViewAttached()) {
            switch (response.first) {
                case UPDATE_PHOTO_ADAPTER:
                    getView().updateProductPhoto(response.second);
                    break;

                case UPLOAD_IMAGE_TO_SERVER:
                    getView().uploadImageToServer(response.second);
                    break;
            }
        }
    }
}

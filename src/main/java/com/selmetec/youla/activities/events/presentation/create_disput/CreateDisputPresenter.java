/*
 * Gives the dispute-creation screen the same photo handling as the add-product screen. The view's
 * photo commands go unchanged to an image-picker interactor, and the constructor's subscription
 * routes each tagged response to the view while it is attached. Stream errors end that
 * subscription without reaching the view. Both the subscription and the interactor's photo
 * disposable are registered with the base presenter. detachView is not overridden here, so
 * detaching adds no disposal of its own.
 */
package com.selmetec.youla.activities.events.presentation.create_disput;

import com.selmetec.youla.activities.ICreateDisputActivity;
import com.selmetec.youla.activities.events.base.AbstractPresenter;
import com.selmetec.youla.activities.events.domain.add_product.IImagePickerInteractor;
import com.selmetec.youla.activities.events.domain.add_product.ImagePickerInteractor;
import com.selmetec.youla.models.FeatureImage;

import java.util.List;

public class CreateDisputPresenter extends AbstractPresenter<ICreateDisputActivity> implements ICreateDisputPresenter {

    /**
     * Holds all photo state and picker actions for the dispute screen.
     */
    private IImagePickerInteractor addProductInteractor;

    public CreateDisputPresenter(IImagePickerInteractor addProductInteractor) {
        this.addProductInteractor = addProductInteractor;
        addDisposable(addProductInteractor.subscribeResponsePhoto()
                .subscribe(typeResponsePairData -> {
                    // Responses that arrive while no view is attached are dropped, not buffered.
                    if(isViewAttached()) {
                        // The first element is the TypeResponse tag and the second is a raw List
                        // handed to the view; unmatched tags are ignored.
                        switch((ImagePickerInteractor.TypeResponse) typeResponsePairData.first) {
                            case UPDATE_PHOTO_ADAPTER:
                                getView().updateProductPhoto((List) typeResponsePairData.second);
                                break;
                            case UPLOAD_IMAGE_TO_SERVER:
                                getView().uploadImageToServer((List) typeResponsePairData.second);
                                break;
                        }
                    }
                }, e -> {

                }));
        // Registered next to the response subscription so the base presenter tracks both.
        addDisposable(addProductInteractor.getPhotoDisposable());
    }

    @Override
    public void getPhotoFromCamera(int position) {
        addProductInteractor.getPhotoFromCamera(position);
    }

    @Override
    public void getPhotoFromGallery(int position) {
        addProductInteractor.getPhotoFromGallery(position);
    }

    @Override
    public void openGalleryForMultipleImages(int position) {
        addProductInteractor.openGalleryForMultipleImages(position);
    }

    @Override
    public void initPhotoList(int count, List<FeatureImage> list) {
        addProductInteractor.initPhotoList(count, list);
    }

    @Override
    public void removePhoto(int position) {
        addProductInteractor.removePhoto(position);
    }

    @Override
    public void onItemMove(int positionFrom, int positionTo) {
        addProductInteractor.onItemMove(positionFrom, positionTo);
    }

    @Override
    public void startUpload(String photoName) {
        addProductInteractor.startUpload(photoName);
    }

    @Override
    public void updateProgress(String photoName, int progress) {
        addProductInteractor.updateProgress(photoName, progress);
    }

    @Override
    public void successUpload(String photoName, FeatureImage photo) {
        addProductInteractor.successUpload(photoName, photo);
    }

    @Override
    public void errorUpload(String photoName) {
        addProductInteractor.errorUpload(photoName);
    }
}

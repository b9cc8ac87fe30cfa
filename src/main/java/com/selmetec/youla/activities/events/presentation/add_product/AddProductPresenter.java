/*
 * Connects the add-product screen to an image-picker interactor in both directions. Each view
 * command (taking or picking photos, reordering, removing, upload progress and outcome) is
 * forwarded unchanged. The constructor subscribes to the interactor's response stream and routes
 * each tagged response to the view, but only while a view is attached. Both that subscription and
 * the interactor's photo disposable are registered with the base presenter. Detaching the view
 * also disposes the photo disposable at once.
 */
package com.selmetec.youla.activities.events.presentation.add_product;

import com.selmetec.youla.activities.events.base.AbstractPresenter;
import com.selmetec.youla.activities.events.domain.add_product.IImagePickerInteractor;
import com.selmetec.youla.activities.events.domain.add_product.ImagePickerInteractor;
import com.selmetec.youla.activities.product.IAddProductActivity;
import com.selmetec.youla.models.FeatureImage;

import java.util.List;

public class AddProductPresenter extends AbstractPresenter<IAddProductActivity> implements IAddProductPresenter {

    /**
     * Holds all photo state and picker actions for this screen; the presenter keeps none of its
     * own.
     */
    private IImagePickerInteractor addProductInteractor;

    public AddProductPresenter(IImagePickerInteractor addProductInteractor) {
        this.addProductInteractor = addProductInteractor;
        addDisposable(addProductInteractor.subscribeResponsePhoto()
                .subscribe(typeResponsePairData -> {
                    // Responses that arrive while no view is attached are dropped, not buffered.
                    if(isViewAttached()) {
                        // The pair's first element is cast to the interactor's TypeResponse tag
                        // and its second to a raw List passed to the view. Any other tag falls
                        // through the switch and is ignored.
                        switch((ImagePickerInteractor.TypeResponse) typeResponsePairData.first) {
                            case UPDATE_PHOTO_ADAPTER:
                                getView().updateProductPhoto((List) typeResponsePairData.second);
                                break;
                            case UPLOAD_IMAGE_TO_SERVER:
                                getView().uploadImageToServer((List) typeResponsePairData.second);
                                break;
                        }
                    }
                }));
        // Registered alongside the response subscription so the base presenter tracks both.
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

    @Override
    public void detachView() {
        super.detachView();
        // Disposed here as well as through the base presenter, so photo work stops as soon as the
        // view detaches.
        addProductInteractor.getPhotoDisposable().dispose();
    }
}

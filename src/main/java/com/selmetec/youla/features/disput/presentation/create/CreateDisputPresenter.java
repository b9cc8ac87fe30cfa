/*
 * Presenter for the dispute creation screen. It hands photo list edits to an image picker
 * interactor and relays the interactor's responses to the attached view. The constructor
 * subscribes to the interactor's response stream, and each (type, list) pair is routed to
 * updateProductPhoto or uploadImageToServer. The rest of the methods forward reordering, removal,
 * insert position and upload progress and results to the interactor unchanged.
 */
package com.selmetec.youla.features.disput.presentation.create;

import androidx.core.util.Pair;

import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.presentation.presenter.AbstractPresenter;
import com.selmetec.youla.presentation.utils.image_picker.IImagePickerInteractor;
import com.selmetec.youla.presentation.utils.image_picker.ImagePickerInteractor;

import java.util.List;

public class CreateDisputPresenter extends AbstractPresenter<ICreateDisputActivity> implements ICreateDisputPresenter {
    private final IImagePickerInteractor imagePickerInteractor;

    public CreateDisputPresenter(IImagePickerInteractor imagePickerInteractor) {
        this.imagePickerInteractor = imagePickerInteractor;
        // errors of the photo stream are ignored
        addDisposable(imagePickerInteractor.subscribeResponsePhoto().subscribe(pair -> handlePhotoResponse(pair), throwable -> {
        }));
        // The response subscription starts as soon as the constructor runs, possibly before any
        // view is attached, which handlePhotoResponse checks for; the interactor's own photo
        // disposable is passed to addDisposable here as well.
        addDisposable(imagePickerInteractor.getPhotoDisposable());
    }

    /**
     * The Pair is raw: first is cast to ImagePickerInteractor.TypeResponse and second to a List,
     * so a pair holding anything else fails with ClassCastException.
     */
    private void handlePhotoResponse(Pair pair) throws Exception {
        // A response that arrives while no view is attached is dropped, not queued for later.
        if (isViewAttached()) {
            ImagePickerInteractor.TypeResponse type = (ImagePickerInteractor.TypeResponse) pair.first;
            switch (type) {
                case UPDATE_PHOTO_ADAPTER:
                    getView().updateProductPhoto((List) pair.second);
                    break;
                case UPLOAD_IMAGE_TO_SERVER:
                    getView().uploadImageToServer((List) pair.second);
                    break;
                // Any other response type is ignored.
                default:
                    break;
            }
        }
    }

    /**
     * This and every override below forward their arguments unchanged to the interactor; the
     * presenter holds no photo state of its own.
     */
    @Override // com.selmetec.youla.features.disput.presentation.create.ICreateDisputPresenter
    public void onItemMove(int fromPosition, int toPosition) {
        this.imagePickerInteractor.onItemMove(fromPosition, toPosition);
    }

    @Override // com.selmetec.youla.features.disput.presentation.create.ICreateDisputPresenter
    public void updateProgress(String id, int progress) {
        this.imagePickerInteractor.updateProgress(id, progress);
    }

    @Override // com.selmetec.youla.features.disput.presentation.create.ICreateDisputPresenter
    public void successUpload(String id, FeatureImage image) {
        this.imagePickerInteractor.successUpload(id, image);
    }

    @Override // com.selmetec.youla.features.disput.presentation.create.ICreateDisputPresenter
    public void errorUpload(String id) {
        this.imagePickerInteractor.errorUpload(id);
    }

    @Override // com.selmetec.youla.features.disput.presentation.create.ICreateDisputPresenter
    public void startUpload(String id) {
        this.imagePickerInteractor.startUpload(id);
    }

    @Override // com.selmetec.youla.features.disput.presentation.create.ICreateDisputPresenter
    public void removePhoto(int position) {
        this.imagePickerInteractor.removePhoto(position);
    }

    @Override // com.selmetec.youla.features.disput.presentation.create.ICreateDisputPresenter
    public void initPhotoList(int size, List<FeatureImage> list) {
        this.imagePickerInteractor.initPhotoList(size, list);
    }

    @Override // com.selmetec.youla.features.disput.presentation.create.ICreateDisputPresenter
    public void setImagePickerInsertPosition(int position) {
        this.imagePickerInteractor.setImagePickerInsertPosition(position);
    }
}

/*
 * Keeps an ordered, fixed-size list of image slots for a product, padded with empty placeholders,
 * and reports every change as an Rx event. Camera and gallery requests go out through the
 * repository; the constructor subscribes to the repository's stream and routes the picked files
 * into the slots. Picked local files are flagged uploading and emitted as UPLOAD_IMAGE_TO_SERVER,
 * after which the caller reports progress, success or error by the image's hash string.
 * initPhotoList must run first, as it sets the slot count.
 */
package com.selmetec.youla.activities.events.domain.add_product;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.selmetec.youla.activities.events.repository.add_product.IImagePickerRepository;
import com.selmetec.youla.activities.gallery.IImagePicker;
import com.selmetec.youla.image.SortingImageUtils;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.entity.ProductEntity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePickerInteractor implements IImagePickerInteractor {

    /**
     * A PublishSubject only delivers later events, so observe subscribeResponsePhoto before
     * initPhotoList or the first adapter update is lost.
     */
    public PublishSubject <Pair<TypeResponse, List<FeatureImage>>> responsePhotoSubject = PublishSubject.create();

    private IImagePickerRepository imagePickerV2Repository;
    private int mMaxPhotosCount;
    private ProductEntity productEntity;
    /**
     * Repository subscription handed out by getPhotoDisposable; nothing in this class disposes it.
     */
    private Disposable disposable;

    public ImagePickerInteractor(IImagePickerRepository imagePickerV2Repository){
        this.imagePickerV2Repository = imagePickerV2Repository;

        this.productEntity = new ProductEntity();
        productEntity.setImageList(new ArrayList<>());

        // The payload type depends on the response kind: camera and single-gallery picks carry a
        // slot position with a file, the multi-select gallery a list of files. The error handler
        // does nothing, and under Rx rules an error still ends this subscription.
        disposable = imagePickerV2Repository.subscribeResponse().subscribe(pairResponse -> {
            switch ((IImagePicker.ResponseType) pairResponse.first){
                case PHOTO_CAMERA:
                    Pair<Integer,File> pairCamera = (Pair<Integer, File>) pairResponse.second;
                    onGetPhotoFromCamera(pairCamera.first, pairCamera.second);
                    break;
                case STANDART_GALLERY:
                    Pair<Integer,File> pairGallery = (Pair<Integer, File>) pairResponse.second;
                    onGetSinglePhotoFromGalery(pairGallery.first, pairGallery.second);
                    break;
                case MATISSE_GALLERY:
                    List<File> list = (List<File>) pairResponse.second;
                    onGetPhotosFromGalery(list);
                    break;
            }
        }, throwable -> {});
    }

    public void initPhotoList(int countPhoto, List<FeatureImage> featureImagesList){
        // A non-null list is padded with placeholders up to countPhoto: 2 images and countPhoto 5
        // gives placeholders at indices 2 to 4. A longer list is kept as is. A null list makes
        // countPhoto placeholders, inserted ahead of anything the internal list holds.
        mMaxPhotosCount = countPhoto;
        if(featureImagesList != null){
            if (featureImagesList == null){
                featureImagesList = new ArrayList<>();
            }
            for (int i = featureImagesList.size(); i < countPhoto; i++) {
                if (i == 0 && (featureImagesList == null)) {
                    featureImagesList = new ArrayList<>();
                }
                FeatureImage imageEntity = new FeatureImage();
                imageEntity.setId(String.valueOf(featureImagesList.hashCode()));
                featureImagesList.add(imageEntity);
            }
            // The caller's list object becomes the slot list itself, so later changes here show in
            // it.
            productEntity.setImageList(featureImagesList);
        } else{
            generateEmptyPhotoList();
        }
        updateView();
    }

    /**
     * Emits a new ArrayList, so later adds, removes or swaps do not alter an emitted list; the
     * FeatureImage objects are shared.
     */
    private void updateView() {
        responsePhotoSubject.onNext(Pair.create(TypeResponse.UPDATE_PHOTO_ADAPTER,new ArrayList<>(productEntity.getImageList())));
    }

    /**
     * Keeps the slot count fixed: with 5 slots, removing index 1 shifts indices 2..4 to 1..3 and
     * appends a placeholder at 4.
     */
    public void removePhoto(int position) {
        FeatureImage image = productEntity.getImageList().get(position);
        if(image != null) {
            removeImageFile(image);
        }
        productEntity.getImageList().remove(position);

        FeatureImage imageEntity = new FeatureImage();
        imageEntity.setId(String.valueOf(imageEntity.hashCodeObject()));

        productEntity.getImageList().add(imageEntity);
        updateView();
    }

    private void removeImageFile(FeatureImage featureImage){
        // Only local images own a file to delete; network images hold just a link.
        if (featureImage != null && !featureImage.network) {
            File file = new File(featureImage.link);
            file.delete();
        }
    }

    /**
     * Moves only onto a slot with a link, never onto an empty placeholder. Adjacent swaps shift
     * the items between by one: from 0 to 2 turns A,B,C into B,C,A.
     */
    public void onItemMove(int from, int to) {
        if (!TextUtils.isEmpty(productEntity.getImageList().get(to).link)) {
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(productEntity.getImageList(), i, i + 1);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(productEntity.getImageList(), i, i - 1);
                }
            }
            updateView();
        }
    }

    private void generateEmptyPhotoList(){
        for (int i = 0; i < mMaxPhotosCount; i++) {
            FeatureImage imageEntity = new FeatureImage();
            imageEntity.setId(String.valueOf(imageEntity.hashCodeObject()));
            productEntity.getImageList().add(i, imageEntity);
        }
    }

    public Observable<Pair<TypeResponse, List<FeatureImage>>> subscribeResponsePhoto(){
        return responsePhotoSubject;
    }

    public void getPhotoFromCamera(int position) {
        imagePickerV2Repository.getPhotoFromCamera(position);
    }

    public void getPhotoFromGallery(int position) {
        imagePickerV2Repository.getPhotoFromGallery(position);
    }

    @Override
    public void openGalleryForMultipleImages(int maxCountPhoto) {
        imagePickerV2Repository.openGalleryForMultipleImages(maxCountPhoto);
    }

    /**
     * Finds each picked image's slot by hash and flags it uploading, stopping at the first match.
     */
    private void startUpload(List<FeatureImage> list) {
        for (FeatureImage image : list) {
            for (FeatureImage imageEntity : productEntity.getImageList()) {
                if (String.valueOf(imageEntity.getHash()).equals(image.getHash())) {
                    imageEntity.setUploading(true);
                    break;
                }
            }
        }
    }

    /**
     * Only local images with a link, not uploading and at progress 0 are queued, so images in
     * flight or with recorded progress are skipped.
     */
    public void onPhotosUpdate(ArrayList<FeatureImage> images) {
        productEntity.setImageList(images);
        updateView();
        List<FeatureImage> filthiestImages = new ArrayList<>();
        for (FeatureImage image : images) {
            if (!TextUtils.isEmpty(image.link) && !image.network) {
                if (!image.isUploading() && image.getProgress() == 0) {
                    filthiestImages.add(image);
                }
            }
        }
        startUpload(filthiestImages);
        responsePhotoSubject.onNext(Pair.create(TypeResponse.UPLOAD_IMAGE_TO_SERVER,filthiestImages));
    }

    /**
     * Replaces the slot at position directly, without the sorting the gallery path uses, and
     * queues it for upload at once. Its hash, the file's hashCode as a string, is the name later
     * upload calls must pass.
     */
    public void onGetPhotoFromCamera(int position, File file) {
        FeatureImage imageEntity = new FeatureImage();
        imageEntity.setId(String.valueOf(imageEntity.hashCodeObject()));
        imageEntity.network = false;
        imageEntity.link = file.toString();
        imageEntity.setSource(1);

        productEntity.getImageList().set(position, imageEntity);
        updateView();
        List<FeatureImage> filthiestImages = new ArrayList<>();
        imageEntity.setHash(String.valueOf(file.hashCode()));
        filthiestImages.add(imageEntity);
        startUpload(filthiestImages);
        responsePhotoSubject.onNext(Pair.create(TypeResponse.UPLOAD_IMAGE_TO_SERVER,filthiestImages));
    }

    /**
     * SortingImageUtils gets a copy of the slots and the chosen position; its result replaces the
     * whole list through onPhotosUpdate.
     */
    public void onGetSinglePhotoFromGalery(int position, File file) {
        SortingImageUtils sortingImageUtils = new SortingImageUtils();
        ArrayList<FeatureImage> list = new ArrayList<>();
        list.addAll(productEntity.getImageList());
        sortingImageUtils.setProductImages(list);
        sortingImageUtils.setStrongPosition(position);
        onPhotosUpdate(sortingImageUtils.work(file));
    }

    public void onGetPhotosFromGalery(List<File> filenames) {
        SortingImageUtils sortingImageUtils = new SortingImageUtils();
        ArrayList<FeatureImage> list = new ArrayList<>();
        list.addAll(productEntity.getImageList());
        sortingImageUtils.setProductImages(list);
        onPhotosUpdate(sortingImageUtils.work(filenames.toArray(new File[filenames.size()])));
    }

    /**
     * Upload callbacks change only the first slot whose hash string equals name, and emit an
     * adapter update even when none matches.
     */
    @Override
    public void startUpload(String name) {
        for (FeatureImage image : productEntity.getImageList()) {
            if (String.valueOf(image.getHash()).equals(name)) {
                image.setUploading(true);
                image.setProgress(0);
                image.setError(false);
                break;
            }
        }
        updateView();
    }

    @Override
    public void updateProgress(String name, int progress) {
        for (FeatureImage image : productEntity.getImageList()) {
            if (String.valueOf(image.getHash()).equals(name)) {
                image.setUploading(true);
                image.setProgress(progress);
                break;
            }
        }
        updateView();
    }

    public void successUpload(String name, FeatureImage image) {
        for (FeatureImage imageEntity : productEntity.getImageList()) {
            if (String.valueOf(imageEntity.getHash()).equals(name)) {
                imageEntity.setUploading(false);
                // Success fixes progress at 100 and merges the returned image into the local
                // entry.
                imageEntity.setProgress(100);
                imageEntity.merge(image);
                break;
            }
        }
        updateView();
    }

    public void errorUpload(String name) {
        for (FeatureImage imageEntity : productEntity.getImageList()) {
            if (String.valueOf(imageEntity.getHash()).equals(name)) {
                imageEntity.setUploading(false);
                imageEntity.setError(true);
                break;
            }
        }
        updateView();
    }

    @Override
    public Disposable getPhotoDisposable() {
        return disposable;
    }

    /**
     * UPDATE_PHOTO_ADAPTER carries the full slot snapshot, UPLOAD_IMAGE_TO_SERVER only the images
     * just queued for upload.
     */
    public enum TypeResponse{
        UPDATE_PHOTO_ADAPTER,
        UPLOAD_IMAGE_TO_SERVER
    }
}

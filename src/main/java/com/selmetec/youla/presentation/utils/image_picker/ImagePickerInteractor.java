/*
 * Keeps a fixed-size list of photo slots and places files from media-picker results into them. The
 * constructor subscribes to the picker. Camera and single gallery picks go to the slot set by
 * setImagePickerInsertPosition, while multi-picks, and any pick made before a position is set,
 * fill empty slots through SortingImageUtils. Each change emits a copy of the list tagged
 * UPDATE_PHOTO_ADAPTER, and new local files are also emitted tagged UPLOAD_IMAGE_TO_SERVER. Upload
 * callbacks then find the slot by its hash and update its flags.
 */
package com.selmetec.youla.presentation.utils.image_picker;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.media_picker.MediaPicker;
import com.selmetec.youla.media_picker.MediaPickerMultipleResponse;
import com.selmetec.youla.media_picker.MediaPickerResponse;
import com.selmetec.youla.media_picker.MediaPickerSingleResponse;
import com.selmetec.youla.media_picker.MediaSource;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class ImagePickerInteractor implements IImagePickerInteractor {

	/**
	 * A PublishSubject replays nothing, so a subscriber that attaches after initPhotoList misses
	 * the initial list.
	 */
	public PublishSubject<Pair<TypeResponse, List<FeatureImage>>> responsePhotoSubject = PublishSubject.create();

	private int photoCount;

	/**
	 * Holds the image list. initPhotoList and onPhotosUpdate replace the list reference, so read
	 * it through getImageList instead of caching it.
	 */
	private final ProductEntity productEntity = new ProductEntity();

	/**
	 * Disposing this, through getPhotoDisposable, is the only way to stop receiving picker
	 * results.
	 */
	private final Disposable photoDisposable;

	/**
	 * Null until the setter is called, and never reset afterwards, so later single picks keep
	 * going to that slot.
	 */
	private Integer insertPosition;

	public ImagePickerInteractor(MediaPicker mediaPicker) {
		productEntity.setImageList(new ArrayList<>());
		photoDisposable = mediaPicker.responseObservable()
				.subscribe(
						this::onPickerResponse,
						throwable -> Timber.tag("ImagePickerInteractor").e("onError: %s", throwable.toString())
				);
	}

	private void fillEmptyPhotos() {
		// Inserts photoCount blank slots from index 0. With the initially empty list, photoCount 3
		// gives three placeholders.
		for (int i = 0; i < photoCount; ++i) {
			FeatureImage image = new FeatureImage();
			image.setId(String.valueOf(image.hashCodeObject()));
			productEntity.getImageList().add(i, image);
		}
	}

	private void onPickerResponse(MediaPickerResponse response) throws Exception {
		if(response instanceof MediaPickerSingleResponse) {
			MediaPickerSingleResponse singleResponse = (MediaPickerSingleResponse) response;
			File file = singleResponse.getFile();
			// With no target slot, a single file is handled like a multi-pick and goes into the
			// first empty slot.
			if(insertPosition == null) {
				onGetPhotosFromGalery(Collections.singletonList(file));
			} else {
				MediaSource mediaSource = singleResponse.getMediaSource();
				switch (mediaSource) {
					case CAMERA:
						onGetPhotoFromCamera(insertPosition, file);
						break;
					case STORAGE:
						onGetSinglePhotoFromGalery(insertPosition, file);
						break;
				}
			}
		} else if(response instanceof MediaPickerMultipleResponse) {
			onGetPhotosFromGalery(((MediaPickerMultipleResponse)response).getFiles());
		}
	}


	private void deleteLocalFile(FeatureImage image) {
		if (image != null && !image.network) {
			File file = new File(image.link);
			file.delete();
		}
	}

	private void markUploading(List<FeatureImage> uploadList) {
		for(FeatureImage uploadImage : uploadList) {
			for(FeatureImage image : productEntity.getImageList()) {
				// String.valueOf turns a null hash into the text null, so a slot without a hash
				// matches nothing real.
				if (String.valueOf(image.getHash()).equals(uploadImage.getHash())) {
					image.setUploading(true);
					break;
				}
			}
		}
	}

	private void notifyPhotosChanged() {
		responsePhotoSubject.onNext(Pair.create(TypeResponse.UPDATE_PHOTO_ADAPTER,
				new ArrayList<>(productEntity.getImageList())));
	}

	@Override
	public void errorUpload(String hashCode) {
		// Only the first slot with a matching hash changes, and the list is emitted even when no
		// slot matches.
		for (FeatureImage image : productEntity.getImageList()) {
			if (String.valueOf(image.getHash()).equals(hashCode)) {
				image.setUploading(false);
				image.setError(true);
				break;
			}
		}
		notifyPhotosChanged();
	}

	@Override
	public Disposable getPhotoDisposable() {
		return photoDisposable;
	}

	@Override
	public void initPhotoList(int photoCount, List<FeatureImage> images) {
		this.photoCount = photoCount;
		if(images != null) {
			// Pads the caller's list in place up to photoCount, so 2 images with photoCount 5 gain
			// 3 blanks, and a longer list is kept as is. That same list then becomes the stored
			// one.
			for (int i = images.size(); i < photoCount; ++i) {
				FeatureImage image = new FeatureImage();
				image.setId(String.valueOf(images.hashCode()));
				images.add(image);
			}
			productEntity.setImageList(images);
		} else {
			fillEmptyPhotos();
		}
		notifyPhotosChanged();
	}

	public void onGetPhotoFromCamera(int position, File file) {
		FeatureImage image = new FeatureImage();

		image.setId(String.valueOf(image.hashCodeObject()));
		image.network = false;
		image.link = file.toString();
		image.setLocalFilePath(file.toString());
		image.setSource(1);
		productEntity.getImageList().set(position, image);
		notifyPhotosChanged();
		List<FeatureImage> uploadList = new ArrayList<>();
		// File.hashCode derives from the path, so two picks of the same path get the same hash.
		image.setHash(String.valueOf(file.hashCode()));
		uploadList.add(image);
		markUploading(uploadList);
		responsePhotoSubject.onNext(Pair.create(TypeResponse.UPLOAD_IMAGE_TO_SERVER, uploadList));
	}

	public void onGetPhotosFromGalery(List<File> selected) {
		SortingImageUtils utils = new SortingImageUtils();
		ArrayList<FeatureImage> images = new ArrayList<>();
		// Sorting works on a copy, so the stored list changes only when onPhotosUpdate installs
		// the result.
		images.addAll(productEntity.getImageList());
		utils.setProductImages(images);

		File[] selectedArray = new File[selected.size()];
		selectedArray = selected.toArray(selectedArray);
		onPhotosUpdate(utils.work(selectedArray));
	}

	public void onGetSinglePhotoFromGalery(int position, File file) {
		SortingImageUtils utils = new SortingImageUtils();
		ArrayList<FeatureImage> images = new ArrayList<>();
		images.addAll(productEntity.getImageList());
		utils.setProductImages(images);
		utils.setStrongPosition(position);
		onPhotosUpdate(utils.work(file));
	}

	@Override
	public void onItemMove(int fromPosition, int toPosition) {
		// A move onto an empty slot is ignored, which keeps photos ahead of blanks. Adjacent swaps
		// shift the items between the two positions: moving 0 to 2 turns A B C into B C A.
		if (TextUtils.isEmpty(productEntity.getImageList().get(toPosition).link)) return;
		if (fromPosition < toPosition) {
			for (int i = fromPosition; i < toPosition; i++) {
				Collections.swap(productEntity.getImageList(), i, i + 1);
			}
		} else {
			for (int i = fromPosition; i > toPosition; i--) {
				Collections.swap(productEntity.getImageList(), i, i - 1);
			}
		}
		notifyPhotosChanged();
	}

	public void onPhotosUpdate(ArrayList<FeatureImage> images) {
		productEntity.setImageList(images);
		notifyPhotosChanged();
		List<FeatureImage> uploadList = new ArrayList<>();
		// Queues only local files that have a link and are not in error, uploading or in progress.
		// Files already in flight or finished are not sent again.
		for (FeatureImage image : images) {
			if (TextUtils.isEmpty(image.link)) continue;
			if (image.network) continue;
			if (image.isError()) continue;
			if (image.isUploading()) continue;
			if (image.getProgress() != 0) continue;
			uploadList.add(image);
		}
		// The slots are flagged before the emit, so a repeated call won't queue them twice. An
		// empty upload list is still emitted.
		markUploading(uploadList);
		responsePhotoSubject.onNext(Pair.create(TypeResponse.UPLOAD_IMAGE_TO_SERVER, uploadList));
	}

	@Override
	public void removePhoto(int position) {
		// Later slots shift left and a fresh blank is appended, which keeps the count. Removing
		// slot 1 of A B C gives A C blank.
		FeatureImage image = productEntity.getImageList().get(position);
		if (image != null) {
			deleteLocalFile(image);
		}
		productEntity.getImageList().remove(position);
		image = new FeatureImage();
		image.setId(String.valueOf(image.hashCodeObject()));
		productEntity.getImageList().add(image);
		notifyPhotosChanged();
	}

	@Override
	public void setImagePickerInsertPosition(int position) {
		this.insertPosition = position;
	}

	@Override
	public void startUpload(String hashCode) {
		for (FeatureImage image : productEntity.getImageList()) {
			if (String.valueOf(image.getHash()).equals(hashCode)) {
				image.setUploading(true);
				image.setProgress(0);
				image.setError(false);
				break;
			}
		}
		notifyPhotosChanged();
	}

	@Override
	public Observable<Pair<TypeResponse, List<FeatureImage>>> subscribeResponsePhoto() {
		return responsePhotoSubject;
	}

	@Override
	public void successUpload(String hashCode, FeatureImage image) {
		for (FeatureImage mergeImage : productEntity.getImageList()) {
			if (String.valueOf(mergeImage.getHash()).equals(hashCode)) {
				mergeImage.setUploading(false);
				mergeImage.setProgress(100);
				// Progress 100 keeps onPhotosUpdate from queueing this image again.
				mergeImage.merge(image);
				break;
			}
		}
		notifyPhotosChanged();
	}

	@Override
	public void updateProgress(String hashCode, int percent) {
		for (FeatureImage image : productEntity.getImageList()) {
			if (String.valueOf(image.getHash()).equals(hashCode)) {
				image.setUploading(true);
				image.setProgress(percent);
				break;
			}
		}
		notifyPhotosChanged();
	}

	public enum TypeResponse {
		UPDATE_PHOTO_ADAPTER,
		UPLOAD_IMAGE_TO_SERVER
	}
}

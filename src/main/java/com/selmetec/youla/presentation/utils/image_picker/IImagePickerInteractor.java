/*
 * Contract for a list of photo slots behind an image picker. Callers set up the slots, reorder or
 * remove them, and report upload start, progress, success or error keyed by a hash string. They
 * receive tagged list snapshots through subscribeResponsePhoto.
 */
package com.selmetec.youla.presentation.utils.image_picker;

import androidx.core.util.Pair;

import com.selmetec.youla.data.model.FeatureImage;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public interface IImagePickerInteractor {

	void  errorUpload(String hashCode);

	Disposable getPhotoDisposable();

	void  initPhotoList(int photoCount, List<FeatureImage> images);

	void onItemMove(int fromPosition, int toPosition);

	void removePhoto(int position);

	void setImagePickerInsertPosition(int position);

	void startUpload(String hashCode);

	Observable<Pair<ImagePickerInteractor.TypeResponse, List<FeatureImage>>> subscribeResponsePhoto();

	void successUpload(String hashCode, FeatureImage image);

	void updateProgress(String hashCode, int progress);
}

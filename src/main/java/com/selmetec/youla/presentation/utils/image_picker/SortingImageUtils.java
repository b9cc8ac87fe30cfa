/*
 * Puts picked files into a list of photo slots and returns that same list. Every file goes either
 * into one forced slot, or each file into the next slot with an empty link. Any local file already
 * in a target slot is deleted first.
 */
package com.selmetec.youla.presentation.utils.image_picker;

import android.text.TextUtils;

import com.selmetec.youla.data.model.FeatureImage;

import java.io.File;
import java.util.ArrayList;

import timber.log.Timber;

public class SortingImageUtils {

	private ArrayList<FeatureImage> productImages;

	/**
	 * -1 means no forced slot, and work reads this value when it starts.
	 */
	private int strongPosition = -1;

	private void deleteFileAt(int position) {
		FeatureImage image = productImages.get(position);
		if (image != null && !TextUtils.isEmpty(image.link) && !image.network) {
			File file = new File(image.link);
			file.delete();
		}
	}

	public void setProductImages(ArrayList<FeatureImage> images) {
		productImages = images;
	}

	/**
	 * для позиционирования обязательно вызывать перед work
	 */
	public void setStrongPosition(int strongPosition) {
		this.strongPosition = strongPosition;
	}

	public ArrayList<FeatureImage> work(File... list) {
		int targetPosition = strongPosition;
		try {
			// With a forced slot every file lands there, so only the last one stays. Without one,
			// files f1 f2 f3 and slots A, blank, blank, B give A f1 f2 B, and f3 is dropped.
			for (File file : list) {
				if (strongPosition == -1) {
					// no free slot left means the file is skipped
					targetPosition = -1;
					for (int i = 0; i < productImages.size(); i++) {
						if (TextUtils.isEmpty(productImages.get(i).link)) {
							targetPosition = i;
							break;
						}
					}
				}
				if (targetPosition != -1) {
					FeatureImage image = new FeatureImage();
					// The file previously in this slot is deleted.
					deleteFileAt(targetPosition);
					image.setId(String.valueOf(image.hashCodeObject()));
					image.network = false;
					image.link = file.toString();
					image.setLocalFilePath(file.toString());
					image.setSource(0);
					image.setHash(String.valueOf(file.hashCode()));
					productImages.set(targetPosition, image);
				}
			}
		} catch (Exception e) {
			Timber.e(e);
		}
		return productImages;
	}
}

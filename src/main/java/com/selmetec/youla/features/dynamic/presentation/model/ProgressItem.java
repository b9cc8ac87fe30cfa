/*
 * Progress indicator item with a fixed id and no validation. It stores the current progress and
 * the value before the last update, so a view can move from one to the other.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.presentation.model.AbsDynamicItem;

public class ProgressItem extends AbsDynamicItem {

	/**
	 * The no-arg constructor assigns this id to every instance it builds.
	 */
	public static final long PROGRESS_ID = -1;

	private float progress;
	private float previousProgress;

	public ProgressItem() {
		super(R.layout.progress_item);
		setId(ProgressItem.PROGRESS_ID);
	}

	public float getPreviousProgress() {
		return previousProgress;
	}

	public float getProgress() {
		return progress;
	}

	@Override
	public boolean hasValidationErrors() {
		return false;
	}

	@Override
	public boolean requireValidation() {
		return false;
	}

	/**
	 * Overwrites the previous value directly, bypassing the shift that setProgress does.
	 */
	public void setPreviousProgress(float previousProgress) {
		this.previousProgress = previousProgress;
	}

	public void setProgress(float newProgress) {
		// For example, with progress at 0.3, setProgress(0.6) leaves previous at 0.3 and current
		// at 0.6.
		this.previousProgress = progress;
		this.progress = newProgress;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeFloat(progress);
		dest.writeFloat(previousProgress);
	}

	protected ProgressItem(Parcel in) {
		super(in);
		progress = in.readFloat();
		previousProgress = in.readFloat();
	}

	public static final Parcelable.Creator<ProgressItem> CREATOR = new Parcelable.Creator<ProgressItem>() {
		@Override
		public ProgressItem createFromParcel(Parcel source) {
			return new ProgressItem(source);
		}

		@Override
		public ProgressItem[] newArray(int size) {
			return new ProgressItem[size];
		}
	};
}

/*
 * Read-only profile value for the dynamic form: raw content, a mask used only to build display
 * text, and a color resource id. It never needs validation, and it counts as filled when content
 * is non-empty.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.StringUtils;
import com.selmetec.youla.presentation.model.AbsDynamicItem;

public class ProfileDataItem extends AbsDynamicItem {

	private String content;
	private String mask;
	private int colorResource;

	public ProfileDataItem() {
		this(R.layout.profile_data_item);
	}

	public int getColorResource() {
		return colorResource;
	}

	public String getContent() {
		return content;
	}

	@Override
	public String getDisplayableContent() {
		// Content is stored unmasked; only the displayed string goes through StringUtils.maskText
		// with the stored mask.
		return StringUtils.maskText(content, mask);
	}

	public String getMask() {
		return mask;
	}

	@Override
	public boolean hasValidationErrors() {
		return false;
	}

	@Override
	public boolean isEmptyContent() {
		// Defined as the inverse of isFilled so the two can never disagree.
		return !isFilled();
	}

	@Override
	public boolean isFilled() {
		return !TextUtils.isEmpty(content);
	}

	@Override
	public boolean requireValidation() {
		return false;
	}

	public void setColorResource(int colorResource) {
		this.colorResource = colorResource;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setMask(String mask) {
		this.mask = mask;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// The order content, mask, colorResource must match the order the Parcel constructor
		// reads.
		dest.writeString(content);
		dest.writeString(mask);
		dest.writeInt(colorResource);
	}

	public ProfileDataItem(Parcel in) {
		super(in);
		content = in.readString();
		mask = in.readString();
		colorResource = in.readInt();
	}

	public ProfileDataItem(int idRes) {
		super(idRes);
	}

	public static final Parcelable.Creator<ProfileDataItem> CREATOR = new Parcelable.Creator<ProfileDataItem>() {
		@Override
		public ProfileDataItem createFromParcel(Parcel source) {
			return new ProfileDataItem(source);
		}

		@Override
		public ProfileDataItem[] newArray(int size) {
			return new ProfileDataItem[size];
		}
	};
}

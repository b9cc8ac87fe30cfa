/*
 * Carries a category selection (a mode, a category id, a subcategory id and two flags) between
 * Android components as a Parcelable. The Parcel constructor reads the five values in the same
 * order that writeToParcel writes them, with booleans encoded as the ints 1 and 0. CREATOR
 * rebuilds instances through that constructor, so the read order and the write order must change
 * together or the restored values shift between fields.
 */
package com.selmetec.youla.models.category;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryRequest implements Parcelable {
	private int mode;
	private int categoryId;
	private int subCategoryId;
	private boolean useDefault;
	private boolean hasCheckedParent;

	public CategoryRequest(int mode, int categoryId, int subCategoryId, boolean useDefault, boolean hasCheckedParent) {
		this.mode = mode;
		this.categoryId = categoryId;
		this.subCategoryId = subCategoryId;
		this.useDefault = useDefault;
		this.hasCheckedParent = hasCheckedParent;
	}

	public CategoryRequest(Parcel in) {
		mode = in.readInt();
		categoryId = in.readInt();
		subCategoryId = in.readInt();
		// Only the value 1 reads as true; any other int reads as false, and writeToParcel only
		// ever writes 1 or 0.
		useDefault = in.readInt()==1 ? true : false;
		hasCheckedParent = in.readInt()==1 ? true : false;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getSubCategoryId() {
		return subCategoryId;
	}

	public void setSubCategoryId(int subCategoryId) {
		this.subCategoryId = subCategoryId;
	}

	public boolean isUseDefault() {
		return useDefault;
	}

	public void setUseDefault(boolean useDefault) {
		this.useDefault = useDefault;
	}

	/**
	 * hasCheckedParent has no setter, so it can only be set through the two constructors.
	 */
	public boolean isHasCheckedParent() {
		return hasCheckedParent;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int i) {
		// This order (mode, categoryId, subCategoryId, useDefault, hasCheckedParent) must match
		// the Parcel constructor exactly.
		out.writeInt(mode);
		out.writeInt(categoryId);
		out.writeInt(subCategoryId);
		out.writeInt(useDefault ? 1 : 0);
		out.writeInt(hasCheckedParent ? 1 : 0);
	}

	/**
	 * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
	 */
	public static final Creator<CategoryRequest> CREATOR = new Creator<CategoryRequest>() {
		@Override
		public CategoryRequest createFromParcel(Parcel parcel) {
			return new CategoryRequest(parcel);
		}

		@Override
		public CategoryRequest[] newArray(int i) {
			return new CategoryRequest[i];
		}
	};
}

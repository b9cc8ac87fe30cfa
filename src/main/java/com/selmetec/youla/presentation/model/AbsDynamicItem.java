/*
 * The base model for one dynamic form field. It holds a layout-resource view type, display and raw
 * names, a slug, an order, an id, and several layout and validation flags. Subclasses supply
 * requireValidation and hasValidationErrors and may override the content hooks that default here.
 * The fields travel through a Parcel in a fixed order that writeToParcel and the protected Parcel
 * constructor both follow. Equality and hashing use only the id.
 */
package com.selmetec.youla.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.LayoutRes;

import com.selmetec.youla.domain.model.field.FieldItem;

import org.jetbrains.annotations.NotNull;

public abstract class AbsDynamicItem implements Parcelable, FieldItem {
	public static final String EXTRA_KEY = "key_abs_dynamic_item";
	/**
	 * Annotated as a layout resource, so the view type is also the layout id used to render the
	 * item.
	 */
	@LayoutRes
	private int mViewType;
	private String mName;
	private String mRawName;
	private String mSlug;

	private int order;
	private boolean required;

	private long id;
	private String widget;
	private int  floatFactor;
	private String dataType;
	private String dependentSlug;
	private boolean needBottomDivider;
	private boolean isHidden;
	private boolean ignoreValidationErrors;
	private boolean reloadOnSelect;
	private boolean needCustomMarginBottom;

	public AbsDynamicItem(int viewType) {
		mViewType = viewType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Subclasses decide whether the item takes part in validation and whether it currently fails.
	 */
	public abstract boolean requireValidation();
	public abstract boolean hasValidationErrors();
	/**
	 * By default an item counts as neither empty nor filled. Subclasses override these to report
	 * their content.
	 */
	public boolean isEmptyContent() {
		return false;
	}
	public boolean isFilled() {
		return false;
	}

	public boolean isRequired() {
		return required;
	}


	public boolean isReloadOnSelect() {
		return reloadOnSelect;
	}

	public void setReloadOnSelect(boolean reloadOnSelect) {
		this.reloadOnSelect = reloadOnSelect;
	}

	public int getViewType() {
		return mViewType;
	}

	/**
	 * Returns mName, so the value is the same as getName.
	 */
	@Override
	@NotNull
	public String getStringValue() {
		return mName;
	}

	public String getName() {
		return mName;
	}

	public String getRawName() {
		return mRawName;
	}

	public int getOrder() {
		return order;
	}

	/**
	 * Both a null slug and an empty slug are returned as "".
	 */
	@Override
	public String getSlug() {
		if (!TextUtils.isEmpty(mSlug)) {
			return mSlug;
		} else {
			return "";
		}
	}

	@Override
	public long getId() {
		return id;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public void setViewType(int viewType) {
		mViewType = viewType;
	}

	public void setName(String name) {
		mName = name;
	}

	public void setRawName(String rawName) {
		mRawName = rawName;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setSlug(String slug) {
		mSlug = slug;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getWidget() {
		return widget;
	}

	public void setWidget(String widget) {
		this.widget = widget;
	}

	public int getFloatFactor() {
		return floatFactor;
	}

	public void setFloatFactor(int floatFactor) {
		this.floatFactor = floatFactor;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getDependentSlug() {
		return dependentSlug;
	}

	public void setDependentSlug(String dependentSlug) {
		this.dependentSlug = dependentSlug;
	}

	public boolean isNeedBottomDivider() {
		return needBottomDivider;
	}

	public void setNeedBottomDivider(boolean needBottomDivider) {
		this.needBottomDivider = needBottomDivider;
	}

	public boolean isHidden() {
		return isHidden;
	}

	public void setHidden(boolean hidden) {
		isHidden = hidden;
	}

	public boolean isIgnoreValidationErrors() {
		return ignoreValidationErrors;
	}

	public void setIgnoreValidationErrors(boolean ignoreValidationErrors) {
		this.ignoreValidationErrors = ignoreValidationErrors;
	}

	public boolean isNeedCustomMarginBottom() {
		return needCustomMarginBottom;
	}

	public void setNeedCustomMarginBottom(boolean needCustomMarginBottom) {
		this.needCustomMarginBottom = needCustomMarginBottom;
	}

	/**
	 * Defaults to null. Subclasses that have shown content override this.
	 */
	public String getDisplayableContent() {
		return null;
	}

	/**
	 * By default every item can be edited.
	 */
	public boolean isEditable() {
		return true;
	}

	/**
	 * The write order must match the Parcel constructor exactly. required is stored as a byte, and
	 * the later flags as ints. A new field has to go into the same position in both methods.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.mViewType);
		dest.writeString(this.mName);
		dest.writeString(this.mRawName);
		dest.writeString(this.mSlug);
		dest.writeInt(this.order);
		dest.writeByte((byte) (this.required ? 1 : 0));
		dest.writeLong(this.id);
		dest.writeString(this.widget);
		dest.writeInt(this.floatFactor);
		dest.writeString(this.dataType);
		dest.writeString(this.dependentSlug);
		dest.writeInt(this.needBottomDivider ? 1 : 0);
		dest.writeInt(this.isHidden ? 1 : 0);
		dest.writeInt(this.ignoreValidationErrors ? 1 : 0);
		dest.writeInt(this.reloadOnSelect ? 1 : 0);
		dest.writeInt(this.needCustomMarginBottom ? 1 : 0);
	}

	/**
	 * Subclasses call this from their own Parcel constructor or CREATOR. Reads happen in the same
	 * order as writeToParcel.
	 */
	protected AbsDynamicItem(Parcel in) {
		this.mViewType = in.readInt();
		this.mName = in.readString();
		this.mRawName = in.readString();
		this.mSlug = in.readString();
		this.order = in.readInt();
		this.required = in.readByte() != 0;
		this.id = in.readLong();
		this.widget = in.readString();
		this.floatFactor = in.readInt();
		this.dataType = in.readString();
		this.dependentSlug = in.readString();
		// Any positive int is read back as true, matching the 1 or 0 written above.
		this.needBottomDivider = in.readInt() > 0;
		this.isHidden = in.readInt() > 0;
		this.ignoreValidationErrors = in.readInt() > 0;
		this.reloadOnSelect = in.readInt() > 0;
		this.needCustomMarginBottom = in.readInt() > 0;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Only the id is compared. Two items with different names but the same id are equal, and
		// items whose id was never set all share 0 and are therefore all equal.
		return obj instanceof AbsDynamicItem
				&& ((AbsDynamicItem) obj).id == this.id;
	}

	@Override
	public int hashCode() {
		// Folds the high 32 bits of the id into the low ones, the same way Long.hashCode does, so
		// equal ids give equal hashes. For example, id 5 gives 5.
		return (int) (id ^ (id >>> 32));
	}
}

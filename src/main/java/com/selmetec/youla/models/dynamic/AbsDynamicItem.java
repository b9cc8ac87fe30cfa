/*
 * Base model for one entry in a list of items that each pick their own layout through a view type.
 * It holds the shared metadata that every subclass extends with its own content: names, slug,
 * order, id, widget, data type, float factor, layout flags and validation flags. The state crosses
 * Android Parcel in a fixed field order. The Parcel constructor reads exactly what writeToParcel
 * writes, and each subclass appends its own fields after calling super on both sides. Equality and
 * hashing use the numeric id alone, and subclasses supply validation through the two abstract
 * methods.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public abstract class AbsDynamicItem implements Parcelable, com.selmetec.youla.interfaces.FieldItem {

    public static final String EXTRA_KEY = "key_abs_dynamic_item";

    // View type
    private int mViewType;

    // Title
    private String mName;
    // Title
    private String mRawName;
    private String mSlug;
    private int order;
    // Validation value
    private boolean required;

    private long id;

    private String widget;

    /**
     * Scale for float values: FieldItem divides raw numbers by it, and log10 of it gives the
     * number of fraction digits, so 100 means two digits.
     */
    private int floatFactor;

    private String dataType;

    private String dependentSlug;

    private boolean needBottomDivider;

    private boolean isHidden;

    private boolean ignoreValidationErrors;

    private boolean reloadOnSelect;

    private boolean needCustomMarginBottom;

    public AbsDynamicItem(int viewType) {
        this.mViewType = viewType;
    }

    /**
     * Reads in the same order writeToParcel writes. required comes back from a byte, while the
     * five later flags come from ints where any positive value means true. Changing one side
     * without the other shifts every later field, including those that subclasses read.
     */
    protected AbsDynamicItem(Parcel in) {
        mViewType = in.readInt();
        mName = in.readString();
        mRawName = in.readString();
        mSlug = in.readString();
        order = in.readInt();
        required = in.readByte() != 0;
        id = in.readLong();
        widget = in.readString();
        floatFactor = in.readInt();
        dataType = in.readString();
        dependentSlug = in.readString();
        needBottomDivider = in.readInt() > 0;
        isHidden = in.readInt() > 0;
        ignoreValidationErrors = in.readInt() > 0;
        reloadOnSelect = in.readInt() > 0;
        needCustomMarginBottom = in.readInt() > 0;
    }

    public int getViewType() {
        return mViewType;
    }

    public void setViewType(int mViewType) {
        this.mViewType = mViewType;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getRawName() {
        return mRawName;
    }

    public void setRawName(String rawName) {
        mRawName = rawName;
    }

    @Override
    public String getSlug() {
        // Never returns null: a null slug and an empty slug both come back as an empty string, so
        // callers can compare it without a null check.
        return !TextUtils.isEmpty(mSlug) ? mSlug : "";
    }

    public String getStringValue() {
        return mName;
    }

    public void setSlug(String mSlug) {
        this.mSlug = mSlug;
    }

    public String getDependentSlug() {
        return dependentSlug;
    }

    public void setDependentSlug(String dependentSlug) {
        this.dependentSlug = dependentSlug;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public long getId() {
        return id;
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

    public void setNeedCustomMarginBottom(boolean needCustomMarginBottom) {
        this.needCustomMarginBottom = needCustomMarginBottom;
    }

    public boolean isNeedCustomMarginBottom() {
        return needCustomMarginBottom;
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

    public void setHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    public boolean isIgnoreValidationErrors() {
        return ignoreValidationErrors;
    }

    public void setIgnoreValidationErrors(boolean ignoreValidationErrors) {
        this.ignoreValidationErrors = ignoreValidationErrors;
    }

    public void setReloadOnSelect(boolean reloadOnSelect) {
        this.reloadOnSelect = reloadOnSelect;
    }

    public boolean isReloadOnSelect() {
        return reloadOnSelect;
    }

    /**
     * Neutral defaults: no displayable text, and content never counted as empty. InputItem
     * overrides both from its content.
     */
    public String getDisplayableContent() {
        return null;
    }

    public boolean isEmptyContent() {
        return false;
    }

    /**
     * This order is the contract for the Parcel constructor. Subclasses call this first and then
     * append their own fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mViewType);
        dest.writeString(mName);
        dest.writeString(mRawName);
        dest.writeString(mSlug);
        dest.writeInt(order);
        // required goes as a byte while the trailing flags go as ints, one to one with the reads.
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeLong(id);
        dest.writeString(widget);
        dest.writeInt(floatFactor);
        dest.writeString(dataType);
        dest.writeString(dependentSlug);
        dest.writeInt(needBottomDivider ? 1 : 0);
        dest.writeInt(isHidden ? 1 : 0);
        dest.writeInt(ignoreValidationErrors ? 1 : 0);
        dest.writeInt(reloadOnSelect ? 1 : 0);
        dest.writeInt(needCustomMarginBottom ? 1 : 0);
    }

    /**
     * Every item is editable unless a subclass overrides this.
     */
    public boolean isEditable() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof AbsDynamicItem)) {
            return false;
        }

        // Only ids are compared, so the subclass and the other fields do not matter. A Divider and
        // an InputItem that share an id are equal, and so are two items whose id was never set and
        // is still 0.
        return ((AbsDynamicItem) obj).id == this.id;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low 32 by XOR, matching equals on id. For example, id 5
        // hashes to 5 and id 4294967297 hashes to 0.
        return (int) (id ^ (id >>> 32));
    }

    /**
     * Not filled by default. Subclasses report their own fill state, and GroupItem combines its
     * children's.
     */
    public boolean isFilled() {
        return false;
    }

    /**
     * GroupItem consults a child's errors only when that child's requireValidation returns true.
     */
    public abstract boolean hasValidationErrors();
    public abstract boolean requireValidation();
}

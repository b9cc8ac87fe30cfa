/*
 * Represents a titled group of dynamic form items, built from a FieldData's name and required flag
 * and a list of children copied into its own ArrayList. Validation and fill state come from the
 * children. The group has errors if any child that requires validation has them. It counts as
 * filled only when no required child is empty and no child has errors, and it counts as required
 * if any child is. The title and children are parcelled after the base class state and read back
 * in the same order.
 */
package com.selmetec.youla.fielddata;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.presentation.model.AbsDynamicItem;

import java.util.ArrayList;
import java.util.List;

public class GroupItem extends AbsDynamicItem {
    private final String mTitle;
    private final ArrayList<AbsDynamicItem> items;

    public GroupItem(FieldData fieldData, List<AbsDynamicItem> dynamicItems) {
        super(R.layout.group_item);
        mTitle = fieldData.getName();
        // isRequired is overridden below to consult the children, so this stored flag is not what
        // callers of isRequired see.
        setRequired(fieldData.getParams().getRequired());
        // Keeps a private copy, so later changes to the caller's list do not reach the group; a
        // null list gives an empty group.
        items = new ArrayList<>();
        if (dynamicItems != null){
            items.addAll(dynamicItems);
        }
    }

    @Override
    public boolean requireValidation() {
        return true;
    }

    /**
     * Returns the live list, so a caller's edits change the group's validation and fill results.
     */
    public ArrayList<AbsDynamicItem> getItems() {
        return items;
    }

    public String getmTitle() {
        return mTitle;
    }

    @Override
    public boolean hasValidationErrors() {
        for (AbsDynamicItem item : items) {
            if (item != null && item.requireValidation() && item.hasValidationErrors()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isFilled() {
        for (AbsDynamicItem item : items) {
            // Null children are skipped. Unlike hasValidationErrors, a child's errors count here
            // even when it does not require validation. For example, a child with isRequired true
            // and isFilled false makes the whole group unfilled.
            if (item != null && ((item.isRequired() && !item.isFilled()) || item.hasValidationErrors())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isRequired() {
        // An empty group, or one holding only null children, is not required.
        for (AbsDynamicItem item : items) {
            if (item != null && item.isRequired()) {
                return true;
            }
        }
        return false;
    }

    public void setItems(List<AbsDynamicItem> items) {
        // Clears and refills the same list object rather than replacing it; passing null leaves
        // the group empty.
        this.items.clear();
        if (items != null){
            this.items.addAll(items);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: base state, then
        // title, then items.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mTitle);
        dest.writeList(this.items);
    }

    protected GroupItem(Parcel in) {
        super(in);
        this.mTitle = in.readString();
        // readArrayList returns an untyped list, and each child is restored with AbsDynamicItem's
        // class loader, which has to be able to load every child's class.
        this.items = in.readArrayList(AbsDynamicItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<GroupItem> CREATOR = new Parcelable.Creator<GroupItem>() {
        @Override
        public GroupItem createFromParcel(Parcel source) {
            return new GroupItem(source);
        }

        @Override
        public GroupItem[] newArray(int size) {
            return new GroupItem[size];
        }
    };
}

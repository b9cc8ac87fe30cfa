/*
 * Container item holding a title and a list of child items, drawn with the group layout. Its
 * required and filled state come from the children rather than the base fields. It is required if
 * any child is required, and filled only if no required child is unfilled and no child has
 * validation errors. The child list is parceled with writeList, which records each child's class
 * so that mixed subclasses come back as their own types.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.database.models.fielddata.FieldData;

import java.util.ArrayList;
import java.util.List;

public class GroupItem extends AbsDynamicItem {

    public static final Parcelable.Creator<GroupItem> CREATOR = new Parcelable.Creator<GroupItem>() {
        @Override
        public GroupItem createFromParcel(Parcel in) {
            return new GroupItem(in);
        }

        @Override
        public GroupItem[] newArray(int size) {
            return new GroupItem[size];
        }
    };

    /**
     * Owned by the group: the constructor and setItems copy into it rather than keeping the
     * caller's list, and getItems hands out this same live list.
     */
    private final ArrayList<AbsDynamicItem> items;
    private final String mTitle;

    public GroupItem(FieldData fieldData, List<AbsDynamicItem> items) {
        super(R.layout.group_item);
        mTitle = fieldData.getName();
        // This stored flag is parceled, but isRequired below ignores it and looks only at the
        // children.
        setRequired(fieldData.getParams().getRequired());
        this.items = new ArrayList<>();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public ArrayList<AbsDynamicItem> getItems() {
        return items;
    }

    public String getmTitle() {
        return mTitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mTitle);
        // written with class names so that readArrayList can restore mixed item types
        dest.writeList(items);
    }

    protected GroupItem(Parcel in) {
        super(in);
        mTitle = in.readString();
        // Uses the class loader of AbsDynamicItem so that each child's CREATOR can be found from
        // the class name written by writeList.
        items = in.readArrayList(AbsDynamicItem.class.getClassLoader());
    }

    @Override
    public boolean hasValidationErrors() {
        for (AbsDynamicItem absDynamicItem : items) {
            // Null entries are skipped, and a child's errors count only when it asks for
            // validation, so Divider and FieldItem children are never consulted.
            if (absDynamicItem != null && absDynamicItem.requireValidation() && absDynamicItem.hasValidationErrors()) {
                return true;
            }
        }
        return false;
    }

    public void setItems(List<AbsDynamicItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public boolean isRequired() {
        for (AbsDynamicItem absDynamicItem : items) {
            if (absDynamicItem != null && absDynamicItem.isRequired()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isFilled() {
        for (AbsDynamicItem absDynamicItem : items) {
            // Unlike hasValidationErrors, this checks errors even on children that do not require
            // validation. A group holding one required InputItem with empty content is not filled,
            // while a group with no children is filled.
            if (absDynamicItem != null && ((absDynamicItem.isRequired() && !absDynamicItem.isFilled()) || absDynamicItem.hasValidationErrors())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean requireValidation() {
        return true;
    }
}

/*
 * A section header that can't be edited. It records the slugs of its child fields and whether a
 * divider should be drawn. It never asks for validation. hasAttributesForChildItems tells whether
 * any slug in a given set belongs to this section. Parceling writes the divider flag as a byte,
 * then the slug list.
 */
package com.selmetec.youla.models.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SectionItem extends AbsDynamicItem {
    private boolean needDivider;
    /**
     * Every constructor creates this list, so it is never null. addChildSlug accepts duplicates.
     */
    private final List<String> childSlugList;

    public SectionItem() {
        this(R.layout.section_item);
    }

    public SectionItem(Parcel in) {
        super(in);
        // The boolean travels as a byte, 1 or 0, which mirrors writeToParcel.
        needDivider = in.readByte() != 0;
        childSlugList = new ArrayList<>();
        in.readStringList(childSlugList);
    }

    public static final Parcelable.Creator<SectionItem> CREATOR = new Parcelable.Creator<SectionItem>() {
        @Override
        public SectionItem createFromParcel(Parcel in) {
            return new SectionItem(in);
        }

        @Override
        public SectionItem[] newArray(int size) {
            return new SectionItem[size];
        }
    };

    public SectionItem(int layout) {
        super(layout);
        childSlugList = new ArrayList<>();
    }

    @Override
    public boolean requireValidation() {
        return false;
    }

    @Override public boolean hasValidationErrors() {
        return false;
    }

    @Override public boolean isEditable() {
        return false;
    }

    public boolean isNeedDivider() {
        return needDivider;
    }

    public void setNeedDivider(boolean needDivider) {
        this.needDivider = needDivider;
    }

    public void addChildSlug(String slug) {
        childSlugList.add(slug);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (needDivider ? 1 : 0));
        dest.writeStringList(childSlugList);
    }

    public boolean hasAttributesForChildItems(Set<String> slugs) {
        // Returns true as soon as one slug is found among the children. With children ["brand",
        // "model"] and the set {"color", "model"} the result is true. An empty set gives false.
        // Each lookup is a linear contains on the list.
        for (String slug : slugs) {
            if (childSlugList.contains(slug)) return true;
        }
        return false;
    }
}

/*
 * Non-editable section header for the dynamic form that records the slugs of the items it contains
 * and whether to show a divider. hasAttributesForChildItems matches those slugs against a set of
 * available ones, so a caller can tell whether the section has anything to show.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.presentation.model.AbsDynamicItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SectionItem extends AbsDynamicItem {

	private boolean needDivider;

	/**
	 * Final and created in both constructors, so addChildSlug never sees null.
	 */
	private final List<String> childSlugs;

	public SectionItem() {
		this(R.layout.section_item);
	}

	@Override
	public boolean hasValidationErrors() {
		return false;
	}

	@Override
	public boolean isEditable() {
		return false;
	}

	@Override
	public boolean requireValidation() {
		return false;
	}

	public void addChildSlug(String childSlug) {
		childSlugs.add(childSlug);
	}

	/**
	 * Returns true if any name in availableParents is one of the child slugs; an empty set gives
	 * false. Each lookup scans the list.
	 */
	public boolean hasAttributesForChildItems(Set<String> availableParents) {
		for (String parent : availableParents) {
			if (childSlugs.contains(parent)) {
				return true;
			}
		}
		return false;
	}

	public boolean isNeedDivider() {
		return needDivider;
	}

	public void setNeedDivider(boolean needDivider) {
		this.needDivider = needDivider;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeByte((byte) (needDivider ? 1 : 0));
		// Written after the divider byte; the Parcel constructor reads them back in the same
		// order.
		dest.writeStringList(this.childSlugs);
	}

	public SectionItem(Parcel in) {
		super(in);
		needDivider = in.readByte() != 0;
		this.childSlugs = new ArrayList<>();
		in.readStringList(this.childSlugs);
	}

	public SectionItem(int definedNameForViewType) {
		super(definedNameForViewType);
		this.childSlugs = new ArrayList<>();
	}

	public static final Parcelable.Creator<SectionItem> CREATOR = new Parcelable.Creator<SectionItem>() {
		@Override
		public SectionItem createFromParcel(Parcel source) {
			return new SectionItem(source);
		}

		@Override
		public SectionItem[] newArray(int size) {
			return new SectionItem[size];
		}
	};
}

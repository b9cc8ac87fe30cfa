/*
 * List item holding one plain string and shown through the dynamic_adapter_text_item layout; it
 * never asks for validation and never reports errors.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.presentation.model.AbsDynamicItem;

public class TextItem extends AbsDynamicItem {

	private String text;

	public TextItem(String text) {
		super(R.layout.dynamic_adapter_text_item);
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

    /*
     * Parcelable
     */
	public static final Parcelable.Creator<TextItem> CREATOR = new Parcelable.Creator<TextItem>() {
		@Override
		public TextItem createFromParcel(Parcel parcel) {
			return new TextItem(parcel);
		}

		@Override
		public TextItem[] newArray(int i) {
			return new TextItem[i];
		}
    };

	/**
	 * Base fields are written first and text last; the Parcel constructor reads them back in the
	 * same order.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		super.writeToParcel(parcel, i);
		parcel.writeString(text);
	}

	public TextItem(Parcel in) {
		super(in);
		text = in.readString();
	}

	@Override
	public boolean requireValidation() {
		return false;
	}

	@Override
	public boolean hasValidationErrors() {
		return false;
	}
}

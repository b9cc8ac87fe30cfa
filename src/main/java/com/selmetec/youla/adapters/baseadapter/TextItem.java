package com.selmetec.youla.adapters.baseadapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.models.dynamic.AbsDynamicItem;

/**
 * Plain text row of the older dynamic adapter (BaseTextViewHolder), distinct from the model
 * TextItem. It holds no input, so it never asks for validation.
 */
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
		public TextItem[] newArray(int size) {
			return new TextItem[size];
		}
    };

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeString(text);
	}

	/**
	 * Reads text after the superclass data, in the same order writeToParcel writes it.
	 */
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

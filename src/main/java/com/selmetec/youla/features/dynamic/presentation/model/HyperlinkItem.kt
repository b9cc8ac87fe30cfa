/*
 * A dynamic-form item that holds an optional hyperlink string in value, never asks for validation
 * and never reports errors. Parcelling writes the superclass state first and value last, and the
 * Parcel constructor reads them back in that same order, so the two sides must change together.
 */
package com.selmetec.youla.features.dynamic.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.R
import com.selmetec.youla.presentation.model.AbsDynamicItem

@StabilityInferred(parameters = 0)
class HyperlinkItem : AbsDynamicItem {

    var value: String? = null

    override fun requireValidation(): Boolean = false

    override fun hasValidationErrors(): Boolean = false

    @JvmOverloads
    constructor(viewType: Int = R.layout.dynamic_hyperlink_item) : super(viewType)

    constructor(parcel: Parcel) : super(parcel) {
        value = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HyperlinkItem> {
        override fun createFromParcel(parcel: Parcel): HyperlinkItem = HyperlinkItem(parcel)
        override fun newArray(size: Int): Array<HyperlinkItem?> = arrayOfNulls(size)
    }
}

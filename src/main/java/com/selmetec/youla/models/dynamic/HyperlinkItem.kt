/*
 * Dynamic item holding optional hyperlink text that never needs validation. It parcels the base
 * fields first and its value last, and the Parcel constructor reads them back in that same order,
 * so both must change together.
 */
package com.selmetec.youla.models.dynamic

import android.os.Parcel
import android.os.Parcelable

import com.selmetec.youla.R

import kotlin.jvm.JvmOverloads

class HyperlinkItem : AbsDynamicItem {

    var value: String? = null

    /**
     * JvmOverloads adds a no-argument constructor for Java that uses the hyperlink layout as the
     * view type.
     */
    @JvmOverloads
    constructor(
        viewType: Int = R.layout.dynamic_hyperlink_item,
    ) : super(viewType)

    override fun hasValidationErrors() = false

    override fun requireValidation() = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(value)
    }

    override fun describeContents() = 0

    /**
     * A companion named CREATOR becomes a static CREATOR field, which Parcelable lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<HyperlinkItem> {
        override fun createFromParcel(parcel: Parcel) = HyperlinkItem(parcel)

        override fun newArray(size: Int): Array<HyperlinkItem?> = arrayOfNulls(size)
    }

    constructor(parcel: Parcel) : super(parcel) {
        value = parcel.readString()
    }
}

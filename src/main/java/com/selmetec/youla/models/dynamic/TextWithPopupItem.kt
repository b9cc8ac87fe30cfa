/*
 * Adds a nullable fullText to a text item with a fixed color resource and a 14f size, and carries
 * it through a Parcel after the parent's own data.
 */
package com.selmetec.youla.models.dynamic

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.R

class TextWithPopupItem : TextItem, Parcelable {
    var fullText: String? = null

    override fun getTextColor(): Int = R.color.icons
    override fun getTextSize(): Float = 14f

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parent data goes first because the Parcel constructor reads it via super(parcel) before
        // fullText, so both orders must match.
        super.writeToParcel(parcel, flags)
        parcel.writeString(fullText)
    }

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        fullText = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<TextWithPopupItem> {

        override fun createFromParcel(parcel: Parcel): TextWithPopupItem {
            return TextWithPopupItem(parcel)
        }

        override fun newArray(size: Int): Array<TextWithPopupItem?> {
            return arrayOfNulls(size)
        }
    }
}

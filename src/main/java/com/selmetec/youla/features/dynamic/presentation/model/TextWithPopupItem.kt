/*
 * A TextItem variant with a fixed text size of 14, the main_active colour and an extra fullText
 * string. fullText is parcelled after all the TextItem fields and read back in the same position.
 */
package com.selmetec.youla.features.dynamic.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.R

@StabilityInferred(parameters = 0)
class TextWithPopupItem : TextItem, Parcelable {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // With no primary constructor, the fullText = null initializer runs before this body, so
        // the value read here is kept; it has to be read after super has consumed its own fields.
        fullText = parcel.readString()
    }

    var fullText: String? = null

    override fun getTextSize(): Float = 14f

    override fun getTextColor(): Int = R.color.main_active

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(fullText)
    }

    companion object CREATOR : Parcelable.Creator<TextWithPopupItem> {
        override fun createFromParcel(source: Parcel): TextWithPopupItem =
            TextWithPopupItem(source)

        override fun newArray(size: Int): Array<TextWithPopupItem?> = arrayOfNulls(size)
    }
}

package com.selmetec.youla.external_promocodes

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.adapters.EmptyDummyItem

/**
 * Holds a screen's rows and an optional placeholder, and writes itself to a Parcel by hand. The
 * reader must take fields in the write order: item count, each item, presence flag, then the
 * placeholder's image and three strings.
 */
data class ExternalPromocodesState(
        val items: List<ExternalPromocodesAdapterItems> = emptyList(),
        val dummy : EmptyDummyItem? = null): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            // The count comes first so the reader knows how many items to read back.
            writeInt(items.size)
            items.map {
                writeParcelable(it, flags)
            }
            // The dummy is not Parcelable: a presence flag, then its texts and image; its action
            // is not kept.
            writeInt(if (dummy != null) 1 else 0)
            dummy?.let {
                writeInt(it.imageRes)
                writeString(it.title)
                writeString(it.description)
                writeString(it.buttonText)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ExternalPromocodesState> = object : Parcelable.Creator<ExternalPromocodesState> {
            override fun createFromParcel(parcel: Parcel): ExternalPromocodesState {
                return ExternalPromocodesState(
                        items = (0 until parcel.readInt()).mapNotNull { parcel.readParcelable<ExternalPromocodesAdapterItems>(ExternalPromocodesState::class.java.classLoader) },
                        dummy = if (parcel.readInt() == 1) {
                            // The title and description turn null into empty strings, while the
                            // button text stays nullable.
                            EmptyDummyItem(parcel.readInt(), parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readString())
                        } else null)
            }

            override fun newArray(size: Int): Array<ExternalPromocodesState?> = arrayOfNulls(size)
        }
    }
}

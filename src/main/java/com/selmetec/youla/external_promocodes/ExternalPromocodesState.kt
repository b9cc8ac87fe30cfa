package com.selmetec.youla.external_promocodes

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.adapters.EmptyDummyItem

data class ExternalPromocodesState(
        val items: List<ExternalPromocodesAdapterItems> = emptyList(),
        val dummy : EmptyDummyItem? = null): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Layout is item count, then each item, then dummy. createFromParcel reads in this order, so
     * the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeInt(items.size)
            items.map {
                writeParcelable(it, flags)
            }
            writeParcelable(dummy, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ExternalPromocodesState> = object : Parcelable.Creator<ExternalPromocodesState> {
            override fun createFromParcel(parcel: Parcel): ExternalPromocodesState {
                return ExternalPromocodesState(
                        items = (0 until parcel.readInt()).map { parcel.readParcelable<ExternalPromocodesAdapterItems>(ExternalPromocodesState::class.java.classLoader) },
                        dummy = parcel.readParcelable(ExternalPromocodesState::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<ExternalPromocodesState?> = arrayOfNulls(size)
        }
    }
}

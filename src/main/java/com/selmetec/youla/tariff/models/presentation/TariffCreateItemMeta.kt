/*
 * Carries a nullable price set id, a url and a metaId as adapter meta, and makes them parcelable.
 * Fields are written and read in the order priceSetId, url, metaId. The metaId is parcelled as
 * well, so a non-default value survives the round trip.
 */
package com.selmetec.youla.tariff.models.presentation

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.list.AdapterItemMeta

data class TariffCreateItemMeta(
        val priceSetId: String?,
        val url: String,
        override val metaId: Int = -7098
) : AdapterItemMeta, Parcelable {
    /**
     * writeString and readString carry a null priceSetId by themselves, so no extra flag is
     * needed. The url is non-null when written by this class, so the !! holds for parcels it
     * produced.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(priceSetId)
        parcel.writeString(url)
        parcel.writeInt(metaId)
    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TariffCreateItemMeta> {
        override fun createFromParcel(parcel: Parcel): TariffCreateItemMeta {
            return TariffCreateItemMeta(parcel)
        }

        override fun newArray(size: Int): Array<TariffCreateItemMeta?> {
            return arrayOfNulls(size)
        }
    }

}

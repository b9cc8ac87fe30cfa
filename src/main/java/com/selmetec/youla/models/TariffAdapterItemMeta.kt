/*
 * Parcelable metadata for tariff adapter items, holding an edit URL, a tariff id and two
 * payment-state flags; metaId defaults to META_TARIFF_ITEM.
 */
package com.selmetec.youla.models

import android.os.Parcel
import android.os.Parcelable

import com.selmetec.youla.models.list.AdapterItemMeta

data class TariffAdapterItemMeta(
    val urlEditTariff: String,
    val tariffId: String,
    val isWaitingPayment: Boolean,
    val isFaildPayment: Boolean,
    override val metaId: Int = META_TARIFF_ITEM
) : AdapterItemMeta, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel; booleans are written as the
     * ints 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(urlEditTariff)
        dest.writeString(tariffId)
        dest.writeInt(if (isWaitingPayment) 1 else 0)
        dest.writeInt(if (isFaildPayment) 1 else 0)
        dest.writeInt(metaId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TariffAdapterItemMeta?> = object : Parcelable.Creator<TariffAdapterItemMeta?> {
            override fun createFromParcel(source: Parcel): TariffAdapterItemMeta? {
                // Values are read back in constructor order, and any non-zero int becomes true; a
                // null string makes the !! throw.
                return TariffAdapterItemMeta(
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<TariffAdapterItemMeta?> = arrayOfNulls(size)
        }
    }
}

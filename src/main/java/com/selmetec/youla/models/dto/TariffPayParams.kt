/*
 * Holds the tariff's quota of used and total promotion slots from a Gson-parsed reply, and lets
 * Android components pass it along as a Parcelable. The derived properties turn the two counts
 * into whether the tariff can pay and how many slots remain.
 */
package com.selmetec.youla.models.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TariffPayParams(
    @SerializedName("use") val used: Int,
    @SerializedName("size") val size: Int,
    @SerializedName("tariff_name") val tariffName: String,
    @SerializedName("next_size") val nextSize: Int?,
    @SerializedName("next_price") val nextPrice: Int?,
    @SerializedName("tariff_package_id") val tariffPackageId: String?
) : Parcelable {

    // Read in the order writeToParcel writes; the nullable ints travel as boxed values.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString()
    )

    /**
     * The write order must match the parcel constructor's read order exactly, or fields shift and
     * are read with the wrong type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(used)
        parcel.writeInt(size)
        parcel.writeString(tariffName)
        parcel.writeValue(nextSize)
        parcel.writeValue(nextPrice)
        parcel.writeString(tariffPackageId)
    }

    override fun describeContents(): Int = 0

    /**
     * The result is zero whenever the tariff can't pay. For example, size 10 and used 3 give 7,
     * while used 10 gives 0 rather than a negative count.
     */
    val availablePromotionCount: Int get() {
        return if (useTariffForPayment) {
            size - used
        } else {
            0
        }
    }

    /**
     * Requires spare slots and a positive size, so a tariff with size 0 is never usable even when
     * used is also 0.
     */
    val useTariffForPayment: Boolean get() = (used < size && size > 0)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TariffPayParams> = object : Parcelable.Creator<TariffPayParams> {
            override fun createFromParcel(parcel: Parcel) = TariffPayParams(parcel)
            // Slots start null; the framework fills them when reading a typed array.
            override fun newArray(size: Int) = arrayOfNulls<TariffPayParams?>(size)
        }
    }
}

/*
 * Holds one packet offer that Gson fills from JSON keys, and lets it travel between Android
 * components inside a Parcel. writeToParcel writes the fields in declaration order, and the
 * private Parcel constructor reads them back in that same order. Both must therefore change
 * together. The three nullable fields (cost, originalCost, profit) each carry a leading int flag.
 * The CREATOR companion is what the framework calls to rebuild an instance.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProductPacketsPackage(
        @SerializedName("id") val id : String,
        @SerializedName("title") val title: String,
        @SerializedName("description") private val description: String,
        @SerializedName("size") val size: Int,
        @SerializedName("cost") val cost: Long?,
        @SerializedName("original_cost") val originalCost: Long?,
        @SerializedName("discount") val discount: Long,
        @SerializedName("single_cost") val singleCost: Long,
        @SerializedName("profit") private val profit: Int?,
        @SerializedName("duration_text") val durationText: String,
        @SerializedName("duration_days") private val dutarionDays: Int
) : Parcelable {
    // Nullable values are preceded by a presence flag: 1 if set, 0 if null.
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readLong() else null,
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readLong(),
            parcel.readLong(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(size)
        // With a cost of 500, the writer emits the int 1 and then the long 500; with a null cost
        // it emits only the int 0. The reader checks the flag before it reads the long.
        if (cost != null) {
            parcel.writeInt(1)
            parcel.writeLong(cost)
        } else {
            parcel.writeInt(0)
        }
        if (originalCost != null) {
            parcel.writeInt(1)
            parcel.writeLong(originalCost)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(discount)
        parcel.writeLong(singleCost)
        if (profit != null) {
            parcel.writeInt(1)
            parcel.writeInt(profit)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(durationText)
        // This is written last, so it must stay the last readInt in the Parcel constructor.
        parcel.writeInt(dutarionDays)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPacketsPackage> {
        override fun createFromParcel(parcel: Parcel): ProductPacketsPackage {
            return ProductPacketsPackage(parcel)
        }

        /**
         * Gives the framework an all-null array of the requested size, which it fills with
         * createFromParcel results.
         */
        override fun newArray(size: Int): Array<ProductPacketsPackage?> {
            return arrayOfNulls(size)
        }
    }
}

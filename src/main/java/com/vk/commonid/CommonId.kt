/*
 * Holds an identifier string plus a dirty flag, which sync treats as needing a refetch, and
 * carries both across Android boundaries as a Parcel or as a Bundle. Each pair of methods must
 * agree: writeToParcel with the Parcel constructor on field order, and toBundle with fromBundle on
 * keys.
 */
package com.vk.commonid

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class CommonId(
    val commonId: String = "",
    val isValueDirty: Boolean = true
) : Parcelable {

    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("CommonId", commonId)
            putBoolean("IsDirtyCommonId", isValueDirty)
        }
    }

    /**
     * Reads the fields in the order writeToParcel writes them; the flag is true only when the
     * stored int is 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() == 1
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(commonId)
        parcel.writeInt(if (isValueDirty) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommonId> {
            override fun createFromParcel(parcel: Parcel): CommonId {
                return CommonId(parcel)
            }

            override fun newArray(size: Int): Array<CommonId?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Expects both keys written by toBundle; if either is missing, the cast fails.
         */
        fun fromBundle(bundle: Bundle): CommonId {
            return CommonId(
                commonId = bundle.get("CommonId") as String,
                isValueDirty = bundle.get("IsDirtyCommonId") as Boolean
            )
        }
    }
}

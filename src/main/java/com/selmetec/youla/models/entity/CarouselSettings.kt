/*
 * Holds carousel settings that Gson fills from JSON keys given by the SerializedName annotations,
 * and lets Android pass them between components as a Parcelable. writeToParcel writes the six
 * fields in a fixed order, and CREATOR reads them back in exactly that order, so a change to one
 * side must be made on the other too.
 */
package com.selmetec.youla.models.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CarouselSettings(
        @SerializedName("can_delete")
        val canDelete: Boolean,
        @SerializedName("has_feed")
        val hasFeed: Boolean,
        @SerializedName("feed_limit")
        val feedLimit: Int,
        @SerializedName("preview_limit")
        val previewLimit: Int,
        @SerializedName("type")
        val type: String,
        @SerializedName("alias")
        val alias: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CarouselSettings> {
            // Reads fields in write order. A boolean stored as 1 gives true and 0 gives false, and
            // any nonzero value also gives true.
            override fun createFromParcel(parcel: Parcel) = CarouselSettings(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<CarouselSettings>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Parcel has no boolean call used here, so each flag is stored as an int: true becomes
            // 1 and false becomes 0.
            writeInt(if (canDelete) 1 else 0)
            writeInt(if (hasFeed) 1 else 0)
            writeInt(feedLimit)
            writeInt(previewLimit)
            writeString(type)
            writeString(alias)
        }
    }
}

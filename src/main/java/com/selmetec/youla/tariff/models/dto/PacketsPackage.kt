/*
 * Describes one package of packets that can be bought, mapped from JSON keys by Gson and made
 * Parcelable by hand. All sixteen fields are plain strings or numbers, written by writeToParcel
 * and read back by CREATOR in one fixed order. Private fields are parceled too, so a copy rebuilt
 * from a parcel holds the same values as the original. Any change to the field list must be made
 * in the constructor, the writer and the reader together.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PacketsPackage(
        @SerializedName("id") val id: String,
        @SerializedName("geo_type_id") private val geoTypeId: String,
        @SerializedName("category_slug_id") private val categorySlugId: String,
        @SerializedName("subtitle") private val subtitle: String,
        @SerializedName("title") val title: String,
        @SerializedName("description") private val description: String,
        @SerializedName("size") val size: Int,
        @SerializedName("original_cost") val originCost: Long,
        @SerializedName("cost") val cost: Long,
        @SerializedName("single_original_cost") private val singleOriginCost: Long,
        @SerializedName("single_cost") val singleCost: Long,
        @SerializedName("discount") val discount: Long,
        @SerializedName("profit") private val profit: Long,
        @SerializedName("discount_text") val discountText: String,
        @SerializedName("duration_days") private val durationDays: Int,
        @SerializedName("duration_text") val durationText: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order is the parcel layout: six strings, then size, then six Long amounts, then
        // discount text, duration days and duration text. The reader must match it field for
        // field.
        parcel.writeString(id)
        parcel.writeString(geoTypeId)
        parcel.writeString(categorySlugId)
        parcel.writeString(subtitle)
        parcel.writeString(title)
        parcel.writeString(description)
        // size and durationDays use writeInt to match their Int fields, while each cost, discount
        // and profit uses writeLong; reading one with the other's method would shift every later
        // field.
        parcel.writeInt(size)
        parcel.writeLong(originCost)
        parcel.writeLong(cost)
        parcel.writeLong(singleOriginCost)
        parcel.writeLong(singleCost)
        parcel.writeLong(discount)
        parcel.writeLong(profit)
        parcel.writeString(discountText)
        parcel.writeInt(durationDays)
        parcel.writeString(durationText)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<PacketsPackage> {
            override fun createFromParcel(parcel: Parcel): PacketsPackage {
                return PacketsPackage(
                        id = parcel.readString()!!,
                        geoTypeId = parcel.readString()!!,
                        categorySlugId = parcel.readString()!!,
                        subtitle = parcel.readString()!!,
                        title = parcel.readString()!!,
                        description = parcel.readString()!!,
                        size = parcel.readInt(),
                        originCost = parcel.readLong(),
                        cost = parcel.readLong(),
                        singleOriginCost = parcel.readLong(),
                        singleCost = parcel.readLong(),
                        discount = parcel.readLong(),
                        profit = parcel.readLong(),
                        discountText = parcel.readString()!!,
                        durationDays = parcel.readInt(),
                        durationText = parcel.readString()!!
                )
            }

            // Gives a typed array of this Parcelable whose slots all start as null.
            override fun newArray(size: Int): Array<PacketsPackage?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one tariff packet taken from JSON, with Gson mapping each field from the key in its
 * @SerializedName, and lets it pass between Android components as a Parcelable. writeToParcel lays
 * the twenty fields out in a fixed order, and CREATOR.createFromParcel reads them back in exactly
 * that order. The two lists must therefore change together, because inserting, removing or
 * reordering a field on one side moves every later read onto the wrong bytes. The category, geo
 * type and icon values are written by their own Parcelable code inside this record.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.selmetec.youla.models.entity.Icon
import com.google.gson.annotations.SerializedName

class Packet(
        @SerializedName("id") val id: String,
        @SerializedName("title") private val title: String,
        @SerializedName("header") val header: String,
        @SerializedName("category") val category: TariffCategory,
        @SerializedName("geo_type") val geoType: TariffGeoTypes,
        @SerializedName("cost") private val cost: Long,
        @SerializedName("original_cost") private val originalCost: Long,
        @SerializedName("discount") private val discount: Long,
        @SerializedName("used_cnt") val used: Int,
        @SerializedName("status_text") val statusText: String,
        @SerializedName("used_text") val usedText: String,
        @SerializedName("max_cnt") val size: Int,
        @SerializedName("date_start") private val dateFrom: Long,
        @SerializedName("duration") private val duration: Long,
        @SerializedName("time_to_finish") private val timeToFinish: Long,
        @SerializedName("is_active") val isActive: Boolean,
        @SerializedName("is_b2b") val isB2b: Boolean,
        @SerializedName("is_payment_failed") val isPaymentFailed: Boolean,
        @SerializedName("label_text") val labelText: String,
        @SerializedName("icon") val icon: Icon
) : Parcelable {
    /**
     * Returns 0 because the record carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(header)
        // Category and geo type are written inline with no null marker, so the reader takes them
        // back directly through the creators that kotlinx.parcelize's parcelableCreator finds for
        // those types.
        category.writeToParcel(parcel, 0)
        geoType.writeToParcel(parcel, 0)
        parcel.writeLong(cost)
        parcel.writeLong(originalCost)
        parcel.writeLong(discount)
        parcel.writeInt(used)
        parcel.writeString(statusText)
        parcel.writeString(usedText)
        parcel.writeInt(size)
        parcel.writeLong(dateFrom)
        parcel.writeLong(duration)
        parcel.writeLong(timeToFinish)
        // Booleans go out as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // int as true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isB2b) 1 else 0)
        parcel.writeInt(if (isPaymentFailed) 1 else 0)
        parcel.writeString(labelText)
        // writeParcelable stores the icon's class name before its data, which is why the reader
        // resolves the icon through a class loader.
        parcel.writeParcelable(icon, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<Packet> {
            override fun createFromParcel(parcel: Parcel): Packet {
                return Packet(
                        id = parcel.readString()!!,
                        title = parcel.readString()!!,
                        header = parcel.readString()!!,
                        category = parcelableCreator<TariffCategory>().createFromParcel(parcel),
                        geoType = parcelableCreator<TariffGeoTypes>().createFromParcel(parcel),
                        cost = parcel.readLong(),
                        originalCost = parcel.readLong(),
                        discount = parcel.readLong(),
                        used = parcel.readInt(),
                        statusText = parcel.readString()!!,
                        usedText = parcel.readString()!!,
                        size = parcel.readInt(),
                        dateFrom = parcel.readLong(),
                        duration = parcel.readLong(),
                        timeToFinish = parcel.readLong(),
                        isActive = parcel.readInt()!=0,
                        isB2b = parcel.readInt()!=0,
                        isPaymentFailed = parcel.readInt()!=0,
                        labelText = parcel.readString()!!,
                        icon = parcel.readParcelable(Packet::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Packet?> {
                return arrayOfNulls(size)
            }
        }
    }
}

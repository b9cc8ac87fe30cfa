/*
 * Describes one payment record that Gson reads from JSON by the serialized names and that Android
 * can pass around as a Parcelable. The parcel constructor and writeToParcel must handle the eight
 * fields in the same order, and the CREATOR companion rebuilds items through that constructor.
 */
package com.selmetec.youla.models.payments

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.entity.Icon
import com.google.gson.annotations.SerializedName

/**
 * Codes for the currency field; nothing in this class enforces that only these values appear.
 */
const val CURRENCY_ROUBLE = 1
const val CURRENCY_BONUS = 2

data class ProfilePaymentItem(
        @SerializedName("id") val id: String,
        @SerializedName("currency") val currency: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("fiscal_url") val fiscalUrl: String?,
        @SerializedName("price") val price: Long,
        @SerializedName("icon") val icon: Icon,
        @SerializedName("date_created") val timestamp: Long

): Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them; id and icon are forced
         * non-null, so a null in either throws.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readParcelable(Icon::class.java.classLoader)!!,
                parcel.readLong()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeInt(currency)
                parcel.writeString(title)
                parcel.writeString(description)
                parcel.writeString(fiscalUrl)
                parcel.writeLong(price)
                parcel.writeParcelable(icon, flags)
                parcel.writeLong(timestamp)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<ProfilePaymentItem> {
                override fun createFromParcel(parcel: Parcel): ProfilePaymentItem {
                        return ProfilePaymentItem(parcel)
                }

                /**
                 * Returns an array of nulls of the given size, for the framework to fill.
                 */
                override fun newArray(size: Int): Array<ProfilePaymentItem?> {
                        return arrayOfNulls(size)
                }
        }

}

/*
 * Holds the four text labels that match the TariffIcons keys, parsed from JSON by Gson, and
 * parcels them as four strings in a fixed order.
 */
package com.selmetec.youla.models.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TariffLabels(
    @SerializedName("limits")
    val limitsLabel: String,
    @SerializedName("vas_boost")
    val vasBoostLabel: String,
    @SerializedName("vas_turbo")
    val vasTurboLabel: String,
    @SerializedName("vas_premium")
    val vasPremiumLabel: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(limitsLabel)
        parcel.writeString(vasBoostLabel)
        parcel.writeString(vasTurboLabel)
        parcel.writeString(vasPremiumLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TariffLabels> {
        override fun createFromParcel(parcel: Parcel): TariffLabels {
            return TariffLabels(
                limitsLabel = parcel.readString()!!,
                vasBoostLabel = parcel.readString()!!,
                vasTurboLabel = parcel.readString()!!,
                vasPremiumLabel = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TariffLabels?> {
            return arrayOfNulls(size)
        }
    }
}

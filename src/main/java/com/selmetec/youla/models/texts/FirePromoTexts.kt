/*
 * Holds a promo title and description, which Gson reads from the title and description keys with
 * empty-string defaults, and which is carried as a Parcelable. ensurePlaceholders swaps both texts
 * for the fire_promo resource strings whatever they held, and the parcel methods write and read
 * the two strings in the same order.
 */
package com.selmetec.youla.models.texts

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.core.R
import com.selmetec.youla.utils.ResourceProvider
import com.google.gson.annotations.SerializedName

data class FirePromoTexts(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("description")
        val description: String = ""
) : BaseTexts<FirePromoTexts>(), Parcelable {
    override fun ensurePlaceholders(resourceProvider: ResourceProvider): FirePromoTexts {
        return FirePromoTexts(
                resourceProvider.getString(R.string.fire_promo_title),
                resourceProvider.getString(R.string.fire_promo_message)
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    class Creator : Parcelable.Creator<FirePromoTexts> {
        override fun createFromParcel(parcel: Parcel): FirePromoTexts {
            // Reads title before description to match writeToParcel; swapping the order would
            // exchange the two texts.
            return FirePromoTexts(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FirePromoTexts?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirePromoTexts> = Creator()
    }
}

/*
 * Holds a title and a description that Gson reads from JSON, and sends them between Android
 * components as a Parcelable whose read order mirrors its write order.
 */
package com.selmetec.youla.models.texts

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.core.R
import com.selmetec.youla.utils.ResourceProvider
import com.google.gson.annotations.SerializedName

data class WheelFortuneTexts(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = ""
) : BaseTexts<WheelFortuneTexts>(), Parcelable {
    /**
     * The parsed values are not used: both texts always come from the daily bonus string
     * resources, so even non-empty server text is replaced.
     */
    override fun ensurePlaceholders(resourceProvider: ResourceProvider) =
        WheelFortuneTexts(
            title = resourceProvider.getString(R.string.daily_bonus_title),
            description = resourceProvider.getString(R.string.daily_bonus_message)
        )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<WheelFortuneTexts> {
        override fun createFromParcel(parcel: Parcel): WheelFortuneTexts {
            // The title is read before the description, as they were written; the !! throws on a
            // null string.
            return WheelFortuneTexts(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WheelFortuneTexts?> {
            return arrayOfNulls(size)
        }
    }
}

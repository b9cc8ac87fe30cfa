/*
 * Carries banner texts and an optional threshold cost from JSON through Gson, and flattens them
 * into a Parcel. The three strings are written and read in the same fixed order, followed by the
 * flagged threshold. Reordering either writeToParcel or the private constructor alone would shift
 * every later value.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TariffB2bBanner(
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String,
        @SerializedName("button_text") val buttonText: String,
        @SerializedName("thresholdCost") val thresholdCost: Int?
) : Parcelable {
    // The nullable threshold is preceded by a presence flag: 1 if set, 0 if null.
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(buttonText)
        // A threshold of 300 is written as 1 then 300; a null one is written as 0 alone, so its
        // value int is skipped on reading.
        if (thresholdCost != null) {
            parcel.writeInt(1)
            parcel.writeInt(thresholdCost)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TariffB2bBanner> {
        override fun createFromParcel(parcel: Parcel): TariffB2bBanner {
            return TariffB2bBanner(parcel)
        }

        /**
         * Returns an array of nulls that the framework fills itself.
         */
        override fun newArray(size: Int): Array<TariffB2bBanner?> {
            return arrayOfNulls(size)
        }
    }
}

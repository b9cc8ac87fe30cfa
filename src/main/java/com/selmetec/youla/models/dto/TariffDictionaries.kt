/*
 * Groups the icon and label dictionaries of a tariff benefit. It parcels them by writing the icons
 * and then the labels inline, and the creator reads them back through their own createFromParcel
 * in that same order, so neither part carries a class header in the stream.
 */
package com.selmetec.youla.models.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TariffDictionaries(
    @SerializedName("icons")
    val icons: TariffIcons,
    @SerializedName("labels")
    val labels: TariffLabels
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        icons.writeToParcel(parcel, 0)
        labels.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TariffDictionaries> {
        override fun createFromParcel(parcel: Parcel): TariffDictionaries {
            return TariffDictionaries(
                icons = TariffIcons.createFromParcel(parcel),
                labels = TariffLabels.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TariffDictionaries?> {
            return arrayOfNulls(size)
        }
    }
}

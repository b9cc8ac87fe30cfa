/*
 * Holds four icons, parsed by Gson, under the same keys as TariffLabels: limits, boost, turbo and
 * premium. It parcels them as four consecutive writeParcelable entries and reads them back in the
 * same order.
 */
package com.selmetec.youla.models.dto

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.entity.Icon
import com.google.gson.annotations.SerializedName

class TariffIcons(
    @SerializedName("limits")
    val limitsIcon: Icon,
    @SerializedName("vas_boost")
    val vasBoostIcon: Icon,
    @SerializedName("vas_turbo")
    val vasTurboIcon: Icon,
    @SerializedName("vas_premium")
    val vasPremiumIcon: Icon
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(limitsIcon, flags)
        parcel.writeParcelable(vasBoostIcon, flags)
        parcel.writeParcelable(vasTurboIcon, flags)
        parcel.writeParcelable(vasPremiumIcon, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TariffIcons> {
        override fun createFromParcel(parcel: Parcel): TariffIcons {
            return TariffIcons(
                limitsIcon = parcel.readParcelable<Icon>(TariffIcons::class.java.classLoader)!!,
                vasBoostIcon = parcel.readParcelable<Icon>(TariffIcons::class.java.classLoader)!!,
                vasTurboIcon = parcel.readParcelable<Icon>(TariffIcons::class.java.classLoader)!!,
                vasPremiumIcon = parcel.readParcelable<Icon>(TariffIcons::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<TariffIcons?> {
            return arrayOfNulls(size)
        }
    }

}

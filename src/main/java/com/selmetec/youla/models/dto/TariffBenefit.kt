/*
 * Holds one tariff benefit, parsed from JSON through the Gson key names, and lets it travel
 * between Android components as a Parcelable. Writing and reading go field by field in one fixed
 * order. The nested context and dictionaries are written inline through their own writeToParcel,
 * so the creator must read them back with their createFromParcel at exactly the same point in the
 * stream.
 */
package com.selmetec.youla.models.dto

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.entity.Icon
import com.google.gson.annotations.SerializedName

data class TariffBenefit(
    @SerializedName("id")
    val id: String?,
    @SerializedName("benefit_slug_id")
    val benefitSlugId: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("title_short")
    val titleShort: String?,
    @SerializedName("icon")
    val icon: Icon,
    @SerializedName("is_deleted")
    val isDeleted: Boolean,
    @SerializedName("context")
    val context: TariffContext,
    @SerializedName("dictionaries")
    val dictionaries: TariffDictionaries
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(benefitSlugId)
        parcel.writeString(title)
        parcel.writeString(titleShort)
        // writeParcelable records the icon's class name ahead of its data, so readParcelable can
        // find the right creator.
        parcel.writeParcelable(icon, flags)
        // Stored as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (isDeleted) 1 else 0)
        context.writeToParcel(parcel, 0)
        dictionaries.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TariffBenefit> {
        override fun createFromParcel(parcel: Parcel): TariffBenefit {
            return TariffBenefit(
                id =  parcel.readString(),
                benefitSlugId = parcel.readString(),
                title = parcel.readString()!!,
                titleShort = parcel.readString(),
                icon = parcel.readParcelable<Icon>(TariffBenefit::class.java.classLoader)!!,
                isDeleted = parcel.readInt() != 0,
                context = TariffContext.createFromParcel(parcel),
                dictionaries = TariffDictionaries.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TariffBenefit?> {
            return arrayOfNulls(size)
        }
    }
}

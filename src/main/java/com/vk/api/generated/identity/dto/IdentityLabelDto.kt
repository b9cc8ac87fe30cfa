/*
 * Carries a label name and an optional numeric id, filled from JSON by Gson and passed between
 * Android components as a Parcelable. The write order in writeToParcel must match the read order
 * in CREATOR.
 */
package com.vk.api.generated.identity.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IdentityLabelDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // Presence flag, then the value when it is set
        id?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<IdentityLabelDto> {
        override fun createFromParcel(parcel: Parcel): IdentityLabelDto {
            // Reads in write order: the name, then the flag. A flag of 0 gives a null id, and any
            // other value reads the int that follows.
            return IdentityLabelDto(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IdentityLabelDto?> = arrayOfNulls(size)
    }
}

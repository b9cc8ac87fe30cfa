/*
 * Holds a maximum count and a type string taken from JSON, parcelled as an int followed by a
 * string.
 */
package com.vk.api.generated.identity.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IdentityLimitDto(
    @SerializedName("max_count")
    val maxCount: Int,
    @SerializedName("type")
    val type: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(maxCount)
        dest.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<IdentityLimitDto> {
        override fun createFromParcel(parcel: Parcel): IdentityLimitDto {
            // Reads the fields in the order writeToParcel wrote them. A null type string in the
            // parcel fails the non-null assertion.
            return IdentityLimitDto(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IdentityLimitDto?> = arrayOfNulls(size)
    }
}

/*
 * Pairs a numeric id with a phone string as returned in JSON. It is parcelled as the id then the
 * phone, and CREATOR reads them back in that same order.
 */
package com.vk.api.generated.identity.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IdentityPhoneResponseDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("phone")
    val phone: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(phone)
    }

    companion object CREATOR : Parcelable.Creator<IdentityPhoneResponseDto> {
        override fun createFromParcel(parcel: Parcel): IdentityPhoneResponseDto {
            // A null phone string in the parcel fails the non-null assertion and throws.
            return IdentityPhoneResponseDto(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IdentityPhoneResponseDto?> = arrayOfNulls(size)
    }
}

/*
 * Pairs a phone number with its label and an optional id. The nested label is written and read
 * inline through its own parcel methods, so the phone's fields follow the label's data in the
 * stream.
 */
package com.vk.api.generated.identity.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IdentityPhoneDto(
    @SerializedName("label")
    val label: IdentityLabelDto,
    @SerializedName("number")
    val number: String,
    @SerializedName("id")
    val id: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The label's data comes first, so createFromParcel must read the label before the number.
        label.writeToParcel(dest, flags)
        dest.writeString(number)
        // Presence flag, then the value when it is set
        id?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<IdentityPhoneDto> {
        override fun createFromParcel(parcel: Parcel): IdentityPhoneDto {
            // For example, id = 7 is written as 1 then 7, so this reads the flag 1 and returns 7.
            return IdentityPhoneDto(
                IdentityLabelDto.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IdentityPhoneDto?> = arrayOfNulls(size)
    }
}

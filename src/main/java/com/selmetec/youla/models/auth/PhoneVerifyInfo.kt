/*
 * Carries a phone verification result: a mode, optional text and an optional owner UserEntity.
 * Gson maps it from JSON, and it moves as a Parcel. writeToParcel and createFromParcel must keep
 * the same order: mode, text, a presence flag, then the owner's own parcel data.
 */
package com.selmetec.youla.models.auth

import android.os.Parcel
import android.os.Parcelable

import com.selmetec.youla.models.NoPasaran
import com.selmetec.youla.models.user.UserEntity
import com.google.gson.annotations.SerializedName

class PhoneVerifyInfo(
        @SerializedName("verify_mode")
        val verifyMode: Int = NO_ACCOUNT,

        @SerializedName("verify_text")
        val verifyText: String? = null,

        @SerializedName("owner")
        var owner: UserEntity? = null
) : Parcelable, NoPasaran {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(verifyMode)
        dest.writeString(verifyText)

        // The int flag is 1 with an owner and 0 without, and it tells createFromParcel whether
        // owner data follows. With 0, nothing more is written.
        if (owner != null) {
            dest.writeInt(1)
            owner?.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneVerifyInfo> {
        override fun createFromParcel(parcel: Parcel): PhoneVerifyInfo {
            return PhoneVerifyInfo(
                    verifyMode = parcel.readInt(),
                    verifyText = parcel.readString(),
                    owner = if (parcel.readInt() != 0) {
                        UserEntity.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
            )
        }

        override fun newArray(size: Int): Array<PhoneVerifyInfo?> {
            return arrayOfNulls(size)
        }
    }
}

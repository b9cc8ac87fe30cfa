/*
 * Holds account bonus and reward flags that Gson maps by their SerializedName keys. It writes them
 * to a Parcel as ints and a string in a fixed field order, and createFromParcel reads them back in
 * that same order.
 */
package com.selmetec.youla.models.entity

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.NoPasaran
import com.google.gson.annotations.SerializedName

class AccountEntity(
    @SerializedName("is_bonus_card_bind_applied")
    val isBonusCardBindApplied: Boolean = false,
    @SerializedName("bonus_code")
    val bonusCode: String? = "",
    @SerializedName("bonus_cnt")
    val bonusCount: Int = 0,
    @SerializedName("bonus_per_share")
    val bonusPerShare: Int = 0,
    @SerializedName("is_email_reward_applied")
    val isEmailRewardApplied: Boolean? = false,
    @SerializedName("is_bonus_verify_email_applied")
    val isBonusVerifyEmailApplied: Boolean = false
) : NoPasaran, Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isBonusCardBindApplied) 1 else 0)
        parcel.writeString(bonusCode)
        parcel.writeInt(bonusCount)
        parcel.writeInt(bonusPerShare)
        // The nullable isEmailRewardApplied uses a presence int, then a value int only when it is
        // non-null: null writes just 0, and true writes 1 then 1.
        parcel.writeInt(if(isEmailRewardApplied != null) 1 else 0)
        isEmailRewardApplied?.let { parcel.writeInt( if (it) 1 else 0) }
        parcel.writeInt(if (isBonusVerifyEmailApplied) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountEntity> {
        override fun createFromParcel(parcel: Parcel): AccountEntity {
            // Arguments are evaluated left to right, so each read takes the next slot. A presence
            // read of 0 skips the value read and yields null.
            return AccountEntity(
                parcel.readInt()!=0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt()!=0) parcel.readInt() != 0 else null,
                parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<AccountEntity?> {
            return arrayOfNulls(size)
        }
    }
}

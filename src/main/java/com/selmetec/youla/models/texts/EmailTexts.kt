/*
 * Holds the texts for the email confirm and edit screens, which Gson fills from the serialized
 * keys and Android passes between components as a Parcelable. Missing keys leave the empty-string
 * defaults, and bonusReward stays -1. ensurePlaceholders builds a substitute from string
 * resources, while writeToParcel and Creator.createFromParcel must stay in step: six strings, then
 * one int, in constructor order.
 */
package com.selmetec.youla.models.texts

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.core.R
import com.selmetec.youla.utils.ResourceProvider
import com.google.gson.annotations.SerializedName

data class EmailTexts(
        @SerializedName("confirm_bonus_screen")
        val confirmBonusText: String = "",
        @SerializedName("confirm_screen")
        val confirmText: String = "",
        @SerializedName("mail_edit_screen")
        val mailText: String = "",
        @SerializedName("mail_edit_bonus_screen")
        val mailBonusText: String = "",
        @SerializedName("mail_edit_not_verified_screen")
        val mailNotVerified: String = "",
        @SerializedName("mail_edit_confirmed_screen")
        private val mailEditConfirmedScreen: String = "",
        @SerializedName("bonus_reward")
        private val bonusReward: Int = -1
) : BaseTexts<EmailTexts>(), Parcelable {
    /**
     * Uses resource strings for the five public texts whatever they held before;
     * mailEditConfirmedScreen and bonusReward are not passed, so the result has an empty string
     * and -1 for them.
     */
    override fun ensurePlaceholders(resourceProvider: ResourceProvider): EmailTexts {
        return EmailTexts(
                resourceProvider.getString(R.string.email_confirm_bonus_placeholder),
                resourceProvider.getString(R.string.email_confirm_placeholder),
                resourceProvider.getString(R.string.email_edit_mail_placeholder),
                resourceProvider.getString(R.string.email_edit_bonus_placeholder),
                resourceProvider.getString(R.string.email_edit_not_verified_placeholder)
        )
    }

    override fun describeContents(): Int = 0

    /**
     * The parcel format is positional, so adding or reordering a field means changing both this
     * method and createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(confirmBonusText)
        parcel.writeString(confirmText)
        parcel.writeString(mailText)
        parcel.writeString(mailBonusText)
        parcel.writeString(mailNotVerified)
        parcel.writeString(mailEditConfirmedScreen)
        parcel.writeInt(bonusReward)
    }

    class Creator : Parcelable.Creator<EmailTexts> {
        override fun createFromParcel(parcel: Parcel): EmailTexts {
            // Each !! throws if the parcel yields a null string.
            return EmailTexts(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<EmailTexts?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailTexts> = Creator()
    }
}

/*
 * Holds the email-screen texts that Gson fills from JSON keys, each empty by default, plus a bonus
 * reward number that defaults to -1. Being Parcelable, it can be passed in a Bundle, and through
 * BaseTexts it offers ensurePlaceholders to get an instance filled from string resources.
 */
package com.selmetec.youla.texts.api.data.model

import android.content.res.Resources
import android.os.Parcelable
import com.selmetec.youla.texts.api.R
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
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
     * Takes all five public texts from resources whatever they currently hold, so parsed values
     * are replaced, and the two private fields take their defaults.
     */
    override fun ensurePlaceholders(resources: Resources): EmailTexts {
        return EmailTexts(
            confirmBonusText = resources.getString(R.string.email_confirm_bonus_placeholder),
            confirmText = resources.getString(R.string.email_confirm_placeholder),
            mailText = resources.getString(R.string.email_edit_mail_placeholder),
            mailBonusText = resources.getString(R.string.email_edit_bonus_placeholder),
            mailNotVerified = resources.getString(R.string.email_edit_not_verified_placeholder)
        )
    }
}

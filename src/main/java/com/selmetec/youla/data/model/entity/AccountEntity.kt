/*
 * Carries an account's bonus code, bonus count, per-share bonus and reward-applied flags, mapped
 * from JSON by Gson and Parcelable for passing between Android components.
 */
package com.selmetec.youla.data.model.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Each field is nullable with a false, empty or zero default, and Parcelize keeps a null value as
 * null across a parcel round trip.
 */
@Parcelize
data class AccountEntity(
        @SerializedName("is_bonus_card_bind_applied")
        val isBonusCardBindApplied: Boolean?=false,
        @SerializedName("bonus_code")
        val bonusCode: String? = "",
        @SerializedName("bonus_cnt")
        val bonusCount: Int? = 0,
        @SerializedName("bonus_per_share")
        val bonusPerShare: Int? = 0,
        @SerializedName("is_email_reward_applied")
        val isEmailRewardApplied: Boolean? = false,
        @SerializedName("is_bonus_verify_email_applied")
        val isBonusVerifyEmailApplied: Boolean? = false
): Parcelable

/*
 * Bonus account values that Gson reads from bonus_cnt, bonus_code and bonus_per_share; the counts
 * default to 0 in Kotlin calls, while the code stays nullable.
 */
package com.selmetec.youla.data.model.user.legacy

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserAccountData(
        @SerializedName("bonus_cnt") val accountBonusCount: Int = 0,
        @SerializedName("bonus_code") val accountBonusCode: String?,
        @SerializedName("bonus_per_share") val accountBonusPerShare: Int = 0
) : Parcelable

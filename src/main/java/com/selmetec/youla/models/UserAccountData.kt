/*
 * Maps the JSON keys bonus_cnt, bonus_code and bonus_per_share to account fields. Both counts
 * default to 0 when they are left out in Kotlin calls.
 */
package com.selmetec.youla.models

import com.google.gson.annotations.SerializedName

data class UserAccountData (
        @SerializedName("bonus_cnt")
        val accountBonusCount: Int = 0,
        @SerializedName("bonus_code")
        val accountBonusCode: String?,
        @SerializedName("bonus_per_share")
        val accountBonusPerShare: Int = 0
)

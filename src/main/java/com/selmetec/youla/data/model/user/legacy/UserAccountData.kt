package com.selmetec.youla.data.model.user.legacy

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so Gson bypasses the constructor and Kotlin defaults don't
 * run. Absent ints still read as 0.
 */
data class UserAccountData(
        @SerializedName("bonus_cnt") val accountBonusCount: Int = 0,
        @SerializedName("bonus_code") val accountBonusCode: String?,
        @SerializedName("bonus_per_share") val accountBonusPerShare: Int = 0
)

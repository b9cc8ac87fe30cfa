/*
 * Gson-mapped, parcelable phone verification result; verifyMode defaults to NO_ACCOUNT and the
 * other fields to null.
 */
package com.selmetec.youla.data.model.auth

import android.os.Parcelable
import com.selmetec.youla.data.model.user.UserEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

const val NO_ACCOUNT = 0
const val HAS_ACCOUNT = 1

/**
 * owner is a var, so it can be replaced after parsing.
 */
@Parcelize
class PhoneVerifyInfo(
    @SerializedName("verify_mode") val verifyMode: Int = NO_ACCOUNT,
    @SerializedName("verify_text") val verifyText: String? = null,
    @SerializedName("owner") var owner: UserEntity? = null
) : Parcelable

/*
 * Holds auth data and its signature as non-null strings, which Gson reads from the auth_data and
 * auth_sign keys.
 */
package com.vk.api.generated.money.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class MoneyGetAuthDataResponseDto(
    @SerializedName("auth_data")
    public val authData: String,
    @SerializedName("auth_sign")
    public val authSign: String
) : Parcelable

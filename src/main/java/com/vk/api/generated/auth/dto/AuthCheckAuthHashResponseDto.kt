/*
 * Top-level auth-hash check response holding status, the expires_in value and the nested data
 * payload.
 */
package com.vk.api.generated.auth.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so callers must handle a missing status or data.
 */
@Parcelize
data class AuthCheckAuthHashResponseDto(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("expires_in")
    val expiresIn: Int? = null,
    @SerializedName("data")
    val data: AuthCheckAuthHashDataDto? = null
) : Parcelable

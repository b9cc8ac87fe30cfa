/*
 * Holds the same token and expires_in fields as the access-token response, plus a uuid string, all
 * filled by Gson from the serialized names.
 */
package com.vk.api.generated.auth.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthRefreshSilentTokenDto(
    @SerializedName("token")
    val token: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("uuid")
    val uuid: String
) : Parcelable

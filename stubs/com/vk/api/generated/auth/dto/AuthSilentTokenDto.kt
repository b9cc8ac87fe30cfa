// Stand-in for the VK API DTO com.vk.api.generated.auth.dto.AuthSilentTokenDto (the maker's generated API model), from its callers: a service
// token with the profile it belongs to (the autologin and app-credentials mappers read these fields).
package com.vk.api.generated.auth.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthSilentTokenDto(
    @SerializedName("token")
    val token: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("ttl")
    val ttl: Int? = null,
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("photo_50")
    val photo50: String? = null,
    @SerializedName("photo_100")
    val photo100: String? = null,
    @SerializedName("photo_200")
    val photo200: String? = null,
    @SerializedName("service_info")
    val serviceInfo: List<AuthServiceUserValueDto>? = null,
    @SerializedName("weight")
    val weight: Int? = null,
    @SerializedName("user_hash")
    val userHash: String? = null,
    @SerializedName("phone_to_actualize")
    val phoneToActualize: String? = null,
) : Parcelable

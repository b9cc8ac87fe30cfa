package com.vk.api.generated.auth.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The profile an auth answer names: its names, photo, phone and security flags.
 */
@Parcelize
data class AuthUserDto(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("has_2fa")
    val has2fa: Boolean? = null,
    @SerializedName("photo_200")
    val photo200: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("can_unbind_phone")
    val canUnbindPhone: Boolean? = null,
    @SerializedName("has_password")
    val hasPassword: Boolean? = null,
) : Parcelable

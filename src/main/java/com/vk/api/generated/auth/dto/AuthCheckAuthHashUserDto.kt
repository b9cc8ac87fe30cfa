/*
 * User block nested inside the auth-hash data payload. Its JSON key maskPhone is camelCase, unlike
 * the snake_case expires_in.
 */
package com.vk.api.generated.auth.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthCheckAuthHashUserDto(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("maskPhone")
    val maskPhone: String? = null,
    @SerializedName("photo")
    val photo: String? = null
) : Parcelable

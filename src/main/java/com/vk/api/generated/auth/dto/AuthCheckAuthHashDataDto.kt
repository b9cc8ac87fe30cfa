/*
 * Carries the payload of an auth-hash check. Gson maps each property from the JSON key in its
 * SerializedName, and Parcelize makes the class Parcelable.
 */
package com.vk.api.generated.auth.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so keys missing from the JSON read as null.
 */
@Parcelize
data class AuthCheckAuthHashDataDto(
    @SerializedName("user")
    val user: AuthCheckAuthHashUserDto? = null,
    @SerializedName("agreements")
    val agreements: List<String>? = null,
    @SerializedName("domain")
    val domain: String? = null,
    @SerializedName("service")
    val service: String? = null,
    @SerializedName("device")
    val device: String? = null,
    @SerializedName("location")
    val location: String? = null
) : Parcelable

/*
 * Parcelable, Gson-mapped response carrying a required super app token and an optional redirect
 * URL that defaults to null.
 */
package com.vk.api.generated.auth.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
public data class AuthExternalFlowOutResponseDto(
    @SerializedName("super_app_token")
    val superAppToken: String,
    @SerializedName("redirect_url")
    val redirectUrl: String? = null
) : Parcelable

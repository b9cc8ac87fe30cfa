/*
 * Gson-mapped, Parcelable pair of a required token string and its integer tier.
 */
package com.vk.api.generated.auth.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
public data class AuthExchangeTokenDto(
    @SerializedName("tier")
    val tier: Int,
    @SerializedName("token")
    val token: String
) : Parcelable

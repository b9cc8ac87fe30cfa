/*
 * Pairs a session token with the target key it is meant for, both read as JSON strings.
 */
package com.vk.api.generated.auth.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthRefreshUserSessionDto(
    @SerializedName("target_key")
    val targetKey: String,
    @SerializedName("token")
    val token: String,
) : Parcelable

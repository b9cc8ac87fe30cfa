/*
 * Gson-mapped, Parcelable token details: a required notification counter with optional profile,
 * tier and error.
 */
package com.vk.api.generated.auth.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseErrorDto
import com.vk.api.generated.users.dto.UsersExchangeUserDto

import kotlinx.parcelize.Parcelize

/**
 * Only notificationCounter lacks a default; Kotlin callers may omit the other three, which then
 * stay null.
 */
@Parcelize
public data class AuthExchangeTokenInfoDto(
    @SerializedName("notification_counter")
    val notificationCounter: Int,
    @SerializedName("profile")
    val profile: UsersExchangeUserDto? = null,
    @SerializedName("tier")
    val tier: Int? = null,
    @SerializedName("error")
    val error: BaseErrorDto? = null
) : Parcelable

/*
 * Gson-mapped reply carrying an Int autologin delay and an optional silent token that defaults to
 * null.
 */
package com.vk.api.generated.auth.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and the CREATOR for this class.
 */
@Parcelize
public data class AuthGetAutologinCredentialsResponseDto(
  @SerializedName("autologin_delay")
  public val autologinDelay: Int,
  @SerializedName("token_info")
  public val tokenInfo: AuthSilentTokenDto? = null,
) : Parcelable

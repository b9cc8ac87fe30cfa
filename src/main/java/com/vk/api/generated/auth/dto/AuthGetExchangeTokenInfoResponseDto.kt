/*
 * Gson-mapped reply for exchange token info: a required user profile and an Int notification
 * counter, plus an Int tier that defaults to null when not given.
 */
package com.vk.api.generated.auth.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.vk.api.generated.users.dto.UsersExchangeUserDto

import kotlinx.parcelize.Parcelize

@Parcelize
public data class AuthGetExchangeTokenInfoResponseDto(
  @SerializedName("profile")
  public val profile: UsersExchangeUserDto,
  @SerializedName("notification_counter")
  public val notificationCounter: Int,
  @SerializedName("tier")
  public val tier: Int? = null,
) : Parcelable

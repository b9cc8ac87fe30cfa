/*
 * Wraps the one required super_app_token string of a Gson-mapped reply, parcelable so it can pass
 * between Android components.
 */
package com.vk.api.generated.auth.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
public data class AuthGetContinuationForServiceResponseDto(
  @SerializedName("super_app_token")
  public val superAppToken: String,
) : Parcelable

/*
 * Splits a multi-service credentials reply into two required lists: indexed silent tokens under
 * "success" and indexed errors under "errors".
 */
package com.vk.api.generated.auth.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
public data class AuthGetCredentialsForServiceMultiResponseDto(
  @SerializedName("success")
  public val success: List<AuthSilentTokenIndexedDto>,
  @SerializedName("errors")
  public val errors: List<AuthSilentTokenIndexedErrorDto>,
) : Parcelable

/*
 * Holds one API error as Gson reads it from the error_code and error_msg JSON fields.
 */
package com.vk.api.generated.base.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * errorCode has no default value, while errorMsg defaults to null when no message is given.
 */
@Parcelize
public data class BaseErrorDto(
  @SerializedName("error_code")
  public val errorCode: Int,
  @SerializedName("error_msg")
  public val errorMsg: String? = null,
) : Parcelable

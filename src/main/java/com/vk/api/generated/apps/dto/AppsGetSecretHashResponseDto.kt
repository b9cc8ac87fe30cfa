/*
 * Holds an app id, a ts value and a sign string, plus two nullable strings, each bound by Gson to
 * its JSON key.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading for all five constructor properties.
 */
@Parcelize
public data class AppsGetSecretHashResponseDto(
  @SerializedName("app_id")
  public val appId: Int,
  @SerializedName("ts")
  public val ts: Int,
  @SerializedName("sign")
  public val `sign`: String,
  @SerializedName("request_id")
  public val requestId: String? = null,
  @SerializedName("edu_sign")
  public val eduSign: String? = null,
) : Parcelable

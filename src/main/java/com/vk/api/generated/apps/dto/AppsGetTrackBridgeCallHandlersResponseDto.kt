/*
 * Holds an enabled flag and a list of handler strings, which Gson reads from the enabled and
 * handlers keys.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class AppsGetTrackBridgeCallHandlersResponseDto(
  @SerializedName("enabled")
  public val enabled: Boolean,
  @SerializedName("handlers")
  public val handlers: List<String>,
) : Parcelable

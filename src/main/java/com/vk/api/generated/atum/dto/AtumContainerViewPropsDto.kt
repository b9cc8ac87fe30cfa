/*
 * Holds an optional list of child views for a container, read from the JSON key "subviews".
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class AtumContainerViewPropsDto(
  @SerializedName("subviews")
  public val subviews: List<AtumAnyViewDto>? = null,
) : Parcelable

/*
 * Holds an optional list of actions for a button, read from the JSON key "actions".
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class AtumButtonPropsDto(
  @SerializedName("actions")
  public val actions: List<AtumAnyActionDto>? = null,
) : Parcelable

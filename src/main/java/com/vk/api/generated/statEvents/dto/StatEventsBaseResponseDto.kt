/*
 * Carries the ids of events that were not saved, which Gson reads from the JSON field
 * "failed_ids"; the object can be passed in a Parcel.
 */
package com.vk.api.generated.statEvents.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class StatEventsBaseResponseDto(
  /**
   * List of not saved events id.
   */
  @SerializedName("failed_ids")
  public val failedIds: List<Int>,
) : Parcelable

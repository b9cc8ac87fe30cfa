/*
 * Lists the visitor track types activity, close and open; Gson maps each JSON string to its
 * constant by its SerializedName.
 */
package com.vk.api.generated.stats.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public enum class StatsTrackVisitorTypeDto(
  public val `value`: String,
) : Parcelable {
  @SerializedName("activity")
  ACTIVITY("activity"),
  @SerializedName("close")
  CLOSE("close"),
  @SerializedName("open")
  OPEN("open")
}

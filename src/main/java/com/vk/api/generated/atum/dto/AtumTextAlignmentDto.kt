/*
 * Maps the JSON codes "0" to "3" to text alignments; Gson matches each constant by its serialized
 * name, not by the value field.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public enum class AtumTextAlignmentDto(
    public val `value`: Int,
) : Parcelable {
  /**
   * Keep each serialized name equal to its value.
   */
  @SerializedName("0")
  LEFT(0),
  @SerializedName("1")
  RIGHT(1),
  @SerializedName("2")
  CENTER(2),
  @SerializedName("3")
  NATURAL(3),
}

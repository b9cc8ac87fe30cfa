/*
 * Lists image tint choices; Gson maps each constant through a serialized name equal to its integer
 * code.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public enum class AtumImageTintDto(
  private val `value`: Int,
) : Parcelable {
  @SerializedName("0")
  ACCENT(0),
  @SerializedName("1")
  ACCENT_THEMED(1),
  @SerializedName("2")
  PRIMARY(2),
  @SerializedName("3")
  SECONDARY(3),
  @SerializedName("4")
  TERTIARY(4),
  @SerializedName("5")
  CONTRAST(5),
  @SerializedName("6")
  POSITIVE(6),
  @SerializedName("7")
  WARNING(7),
  @SerializedName("8")
  NEGATIVE(8),
  ;

  /**
   * Returns the integer code, which matches the constant's serialized name, for example 2 for
   * PRIMARY.
   */
  public fun getValue(): Int = value
}

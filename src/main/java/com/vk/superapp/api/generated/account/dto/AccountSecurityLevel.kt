package com.vk.superapp.api.generated.account.dto

import com.google.gson.annotations.SerializedName

/**
 * Security level marker
 *
 * @param value - Numeric security level
 */
enum class AccountSecurityLevel(
  val value: Int,
) {
  /**
   * Gson matches these names against the JSON level, whether numeric or string.
   */
  @SerializedName("0")
  NOTHING_TO_SAY(0),
  @SerializedName("1")
  NO_CONFIRMED_PHONE(1),
  @SerializedName("10")
  HAVE_RECOMMENDATIONS(10),
  @SerializedName("20")
  GOOD(20),
}

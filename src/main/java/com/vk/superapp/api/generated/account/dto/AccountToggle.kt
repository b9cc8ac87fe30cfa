package com.vk.superapp.api.generated.account.dto

import com.google.gson.annotations.SerializedName

/**
 * Toggle settings data
 *
 * @param enabled - Whether the toggle is enabled
 * @param name - Toggle name
 * @param value - Toggle value
 */
data class AccountToggle(
  @SerializedName("enabled")
  val enabled: Boolean,
  @SerializedName("name")
  val name: String,
  @SerializedName("value")
  val value: String? = null,
)

package com.vk.superapp.api.generated.account.dto

import com.google.gson.annotations.SerializedName

/**
 * User interests field structure
 *
 * @param title - Interests settings title
 * @param value - User interests
 */
data class AccountUserSettingsInterest(
  @SerializedName("title")
  val title: String,
  @SerializedName("value")
  val value: String,
)

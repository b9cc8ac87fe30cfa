package com.vk.superapp.api.generated.account.dto

import com.google.gson.annotations.SerializedName

/**
 * User interests structure
 */
data class AccountUserSettingsInterests(
  @SerializedName("activities")
  val activities: AccountUserSettingsInterest? = null,
  @SerializedName("interests")
  val interests: AccountUserSettingsInterest? = null,
  @SerializedName("music")
  val music: AccountUserSettingsInterest? = null,
  @SerializedName("tv")
  val tv: AccountUserSettingsInterest? = null,
  @SerializedName("movies")
  val movies: AccountUserSettingsInterest? = null,
  @SerializedName("books")
  val books: AccountUserSettingsInterest? = null,
  @SerializedName("games")
  val games: AccountUserSettingsInterest? = null,
  @SerializedName("quotes")
  val quotes: AccountUserSettingsInterest? = null,
  @SerializedName("about")
  val about: AccountUserSettingsInterest? = null,
)

/*
 * Holds one user's exchange record as a Parcelable data class, with each property bound by
 * @SerializedName to its snake_case JSON key; only the first name, last name and screen name have
 * no default.
 */
package com.vk.api.generated.users.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes each constructor property into the Parcel and reads them back in the same
 * order, so changing the list or order of properties changes the parcel layout on both sides.
 */
@Parcelize
public data class UsersExchangeUserDto(
  @SerializedName("first_name")
  public val firstName: String,
  @SerializedName("last_name")
  public val lastName: String,
  @SerializedName("screen_name")
  public val screenName: String,
  @SerializedName("id")
  public val id: UserId? = null,
  @SerializedName("photo_200")
  public val photo200: String? = null,
  @SerializedName("phone")
  public val phone: String? = null,
  @SerializedName("email")
  public val email: String? = null,
  @SerializedName("is_banned")
  public val isBanned: Boolean? = null,
  @SerializedName("is_banned_forever")
  public val isBannedForever: Boolean? = null,
  @SerializedName("unban_date")
  public val unbanDate: Int? = null,
  @SerializedName("is_deactivated")
  public val isDeactivated: Boolean? = null,
  @SerializedName("can_activate_until_date")
  public val canActivateUntilDate: Int? = null,
  @SerializedName("is_celebrity")
  public val isCelebrity: Boolean? = null,
  @SerializedName("is_verified")
  public val isVerified: Boolean? = null,
  @SerializedName("account_security_level")
  public val accountSecurityLevel: Int? = null,
) : Parcelable

/*
 * Carries account data for a user, read by Gson from the snake_case JSON keys named in each
 * SerializedName, and passed between Android components through the Parcelable code that Parcelize
 * generates.
 */
package com.vk.api.generated.account.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

/**
 * Kotlin callers must supply the first five values, while the remaining eight fields default to
 * null; equality, hashCode and copy come from the data class.
 */
@Parcelize
data class AccountNavigationInfoDto(
    @SerializedName("user_id")
    val userId: UserId,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("photo_200")
    val photo200: String,
    @SerializedName("domain")
    val domain: String? = null,
    @SerializedName("is_celebrity")
    val isCelebrity: Boolean? = null,
    @SerializedName("is_verified")
    val isVerified: Boolean? = null,
    @SerializedName("is_nft")
    val isNft: Boolean? = null,
    @SerializedName("is_business")
    val isBusiness: Boolean? = null,
    @SerializedName("is_group_admin")
    val isGroupAdmin: Boolean? = null,
    @SerializedName("phone_to_actualize")
    val phoneToActualize: String? = null,
    @SerializedName("user_hash")
    val userHash: String? = null
) : Parcelable

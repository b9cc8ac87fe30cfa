/*
 * Pairs a required security level with an optional recommendation indicator, both read by Gson
 * from JSON and passed between Android components as a Parcelable.
 */
package com.vk.api.generated.account.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountSecurityNavigationInfoDto(
    @SerializedName("security_level")
    val securityLevel: AccountSecurityLevelDto,
    @SerializedName("security_recommendation_indicator")
    val securityRecommendationIndicator: AccountSecurityRecommendationIndicatorDto? = null
) : Parcelable

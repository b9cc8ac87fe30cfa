/*
 * Holds one promotion option as Gson reads it from JSON: each @SerializedName binds a snake_case
 * key to a property, and the nested trial_data object becomes a TrialData.
 */
package com.selmetec.youla.models.dto.promotions

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashCode and copy cover all eighteen properties. The numbers cost,
 * bonusCount, bonusPercent and discount are non-nullable, while xViews is kept as a String rather
 * than a number.
 */
data class PromotionPlan(

    @SerializedName("place_id")
    val placeId: String,
    @SerializedName("place_name")
    val placeName: String,
    @SerializedName("plan_id")
    val planId: String,
    @SerializedName("place_code_rb")
    val rbCode: String?,
    @SerializedName("place_info_text")
    val infoText: String?,
    @SerializedName("x_views_cnt")
    val xViews: String?,
    @SerializedName("cost")
    val cost: Long,
    @SerializedName("original_cost")
    val originalCost: Long?,
    @SerializedName("subscription_cost")
    val subscriptionCost: Long?,
    @SerializedName("subscription_profit")
    val subscriptionProfit: Long?,
    @SerializedName("bonus_cost")
    val bonusCost: Long?,
    @SerializedName("bonus_cnt")
    val bonusCount: Int,
    @SerializedName("bonus_percent")
    val bonusPercent: Int,
    @SerializedName("discount")
    val discount: Int,
    @SerializedName("duration")
    val duration: Long?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("trial_data")
    val trialData: TrialData?
)

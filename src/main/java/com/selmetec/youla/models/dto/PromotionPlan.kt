/*
 * Holds one promotion plan that Gson reads from JSON. Each property is filled from the key named
 * in its SerializedName annotation, not from the property's own name.
 */
package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

/**
 * A property can be renamed without changing the JSON it reads, but editing an annotation string
 * changes which key fills it. xViews is typed as a String. Only the place and plan fields, cost,
 * bonusCount, bonusPercent and discount are non-null.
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
    val source: String?
)

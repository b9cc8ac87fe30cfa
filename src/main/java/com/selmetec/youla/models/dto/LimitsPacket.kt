/*
 * Gson model of a limits packet with size, costs, discount, profit and duration. cost,
 * originalCost and profit are nullable, while singleCost and discount are not. dutarionDays reads
 * the "duration_days" key.
 */
package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

class LimitsPacket(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("size") val size: Int,
    @SerializedName("cost") val cost: Long?,
    @SerializedName("original_cost") val originalCost: Long?,
    @SerializedName("single_cost") val singleCost: Long,
    @SerializedName("discount") val discount: Long,
    @SerializedName("profit") val profit: Int?,
    @SerializedName("duration_text") val durationText: String,
    @SerializedName("duration_days") val dutarionDays: Int)

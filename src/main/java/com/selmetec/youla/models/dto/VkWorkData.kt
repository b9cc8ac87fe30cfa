/*
 * Holds a server response that Gson maps by the SerializedName keys: display texts, paired
 * configured and actual costs, a bonus cost, and discount and bonus percentages. The two string
 * constants are plain identifiers declared next to it.
 */
package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

const val VK_WORK_STANDALONE = "VK_WORK_STANDALONE"
const val VK_WORK_INDIVIDUAL = "VK_WORK_INDIVIDUAL"

/**
 * A missing numeric key leaves its field at zero, because Gson can fill fields without calling
 * this constructor.
 */
class VkWorkData(
    @SerializedName(value = "toggle_title") val toggleTitle: String?,
    @SerializedName(value = "title") val title: String,
    @SerializedName(value = "title_part") val titlePart: String?,
    @SerializedName(value = "description") val description: String?,
    @SerializedName(value = "cfg_original_cost") val cfgOriginalCost: Long,
    @SerializedName(value = "cfg_cost") val cfgCost: Long,
    @SerializedName(value = "original_cost") val originalCost: Long,
    @SerializedName(value = "cost") val cost: Long,
    @SerializedName(value = "bonus_cost") val bonusCost: Long,
    @SerializedName(value = "discount_percent") val discountPercent: Int,
    @SerializedName(value = "bonus_percent") val bonusPercent: Int,
)

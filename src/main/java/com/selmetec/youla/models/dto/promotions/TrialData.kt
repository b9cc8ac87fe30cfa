/*
 * Carries the trial terms nested under a promotion plan's trial_data key, bound by Gson through
 * @SerializedName.
 */
package com.selmetec.youla.models.dto.promotions

import com.google.gson.annotations.SerializedName

/**
 * Not a data class, so instances compare by identity.
 */
class TrialData(@SerializedName("discount_percent") val discountPercent : Int,
                @SerializedName("cost") val cost : Int, @SerializedName("cost_description") val costDescription : String,
                @SerializedName("title") val title : String, @SerializedName("description") val description : String


)

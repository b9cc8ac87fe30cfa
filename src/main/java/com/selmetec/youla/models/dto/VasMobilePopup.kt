/*
 * Holds the title, phone, texts and Gradient that Gson reads for a mobile popup. Its boldText and
 * commissionText keys are camelCase, unlike the snake_case keys of PromotionPlan.
 */
package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

class VasMobilePopup(
        @SerializedName("title")
        val title: String,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("boldText")
        val boldText: String,
        @SerializedName("commissionText")
        val commissionText: String,
        @SerializedName("gradient")
        val gradient: Gradient
)

/*
 * Gson model of a mobile payment popup, holding a phone number, display texts and a gradient.
 */
package com.selmetec.youla.payment_services.models.dto

import com.google.gson.annotations.SerializedName

/**
 * Each field reads the JSON key of the same name, including the camelCase keys boldText and
 * commissionText.
 */
class VasMobilePopup(
    @SerializedName("title") val title: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("description") val description: String,
    @SerializedName("boldText") val boldText: String,
    @SerializedName("commissionText") val commissionText: String,
    @SerializedName("gradient") val gradient: Gradient
)

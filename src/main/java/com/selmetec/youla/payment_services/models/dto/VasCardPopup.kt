/*
 * Gson model of a card popup, reading title, description and gradient from JSON keys of the same
 * name.
 */
package com.selmetec.youla.payment_services.models.dto

import com.google.gson.annotations.SerializedName

class VasCardPopup(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("gradient") val gradient: Gradient
)

/*
 * Holds a banner that offers a change of tariff: its texts, the price set it refers to, and lists
 * of features and choices.
 */
package com.selmetec.youla.tariff.models.dto

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other banner classes here it is a data class, so it gets value-based equals, hashCode
 * and copy. ActionType and toggleText are its nullable fields.
 */
data class TariffBannerTariffChange(
        @SerializedName("title")            val title: String,
        @SerializedName("description")      val description: String,
        @SerializedName("button_text")      val buttonText: String,
        @SerializedName("action_type")      val actionType: String?,
        @SerializedName("price_set_id")     val priceSetId: String,
        @SerializedName("about_text")       val aboutText: String,
        @SerializedName("about_url")        val aboutUrl: String,
        @SerializedName("toggle_text")      val toggleText: String?,
        @SerializedName("features")         val features: List<TariffBannerFeature>,
        @SerializedName("choices")          val choices: List<TariffBannerChoice>
)

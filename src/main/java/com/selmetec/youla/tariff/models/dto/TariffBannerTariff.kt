/*
 * Holds a tariff banner as read by Gson: its texts, its lists of features, paid features and
 * advantages, and an about link.
 */
package com.selmetec.youla.tariff.models.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON key about_url fills the property named link. PriceSetId and featuresOrder are the only
 * fields typed nullable, so callers must handle them being absent.
 */
class TariffBannerTariff(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("features") val features: List<TariffFeature>,
    @SerializedName("paid_features") val paidFeatures: List<TariffPaidFeature>,
    @SerializedName("advantages") val advantages: List<TariffAdvantage>,
    @SerializedName("button_text") val buttonText: String,
    @SerializedName("about_text") val aboutText: String,
    @SerializedName("about_url") val link: String,
    @SerializedName("price_set_id") val priceSetId: String?,
    @SerializedName("features_order") val featuresOrder: List<String>?
)

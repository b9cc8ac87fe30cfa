/*
 * Gson-mapped texts for offering a trial feature, with button_text and feature_slug mapped to
 * camel-case properties.
 */
package com.selmetec.youla.tariff.models.dto

import com.google.gson.annotations.SerializedName

class TariffAddTrialFeatureDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("button_text")
    val buttonText: String,
    @SerializedName("feature_slug")
    val featureSlug: String
)

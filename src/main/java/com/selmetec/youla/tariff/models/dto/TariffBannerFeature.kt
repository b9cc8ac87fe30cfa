/*
 * Gson-read banner feature; as a data class it gets equals, hashCode and copy over all eleven
 * properties.
 */
package com.selmetec.youla.tariff.models.dto

import com.selmetec.youla.data.model.entity.Icon
import com.google.gson.annotations.SerializedName

data class TariffBannerFeature(
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("description")
    val descriptions: List<String>,
    @SerializedName("about_text")
    val aboutTexts: List<String>,
    @SerializedName("about_url")
    val aboutUrl: String,
    @SerializedName("about_url_title")
    val aboutUrlTitle: String?,
    @SerializedName("available_status")
    val availableStatus: String?,
    @SerializedName("icon")
    val icon: Icon,
    @SerializedName("is_new")
    val isNew: Boolean,
    @SerializedName("is_trial_tariff")
    val isTrialTariff: Boolean,
    @SerializedName("label")
    val label: TariffBannerFeatureLabel?
)

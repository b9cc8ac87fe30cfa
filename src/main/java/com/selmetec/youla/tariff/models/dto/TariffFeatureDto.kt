/*
 * A lighter Gson shape of a feature, keyed by slug, with an optional option slug, icon and
 * available status.
 */
package com.selmetec.youla.tariff.models.dto

import com.selmetec.youla.data.model.entity.Icon
import com.google.gson.annotations.SerializedName

/**
 * Unlike TariffFeature, icon may be null here, so callers must check it before use.
 */
class TariffFeatureDto(

    @SerializedName("slug")
    val slug: String,

    @SerializedName("option_slug")
    val optionSlug: String?,

    @SerializedName("name")
    val name: String,

    @SerializedName("description")
    val description: List<String>,

    @SerializedName("icon")
    val icon: Icon?,

    @SerializedName("available_status")
    val availableStatus: String?,

    )

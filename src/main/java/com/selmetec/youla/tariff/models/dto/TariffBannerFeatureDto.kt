/*
 * Holds one tariff feature banner as read by Gson: the outer object carries the banner's title,
 * button text and action type, wraps a nested feature record and names one option of that feature
 * by slug. Each property is bound to a snake_case JSON key through SerializedName. Renaming a
 * Kotlin property therefore keeps the wire format, but changing a key string stops that field from
 * being parsed.
 */
package com.selmetec.youla.tariff.models.dto

import com.selmetec.youla.data.model.entity.Icon
import com.google.gson.annotations.SerializedName

class TariffBannerFeatureDto(
        @SerializedName("title")                val title: String,
        @SerializedName("button_text")          val buttonText: String,
        @SerializedName("action_type")          val actionType: String,
        @SerializedName("feature")              val feature: FeatureDto,
        @SerializedName("feature_option_slug")  val featureOptionSlug: String
) {

    /**
     * Nested, so elsewhere it is referred to as TariffBannerFeatureDto.FeatureDto. Description and
     * aboutText are lists of strings, and aboutUrlTitle is the only field typed nullable.
     */
    class FeatureDto(
            @SerializedName("name")                 val name: String,
            @SerializedName("slug")                 val slug: String,
            @SerializedName("description")          val description: List<String>,
            @SerializedName("about_text")           val aboutText: List<String>,
            @SerializedName("about_url")            val aboutUrl: String,
            @SerializedName("about_url_title")      val aboutUrlTitle: String?,
            @SerializedName("available_status")     val availableStatus: String,
            @SerializedName("icon")                 val icon: Icon,
            @SerializedName("is_new")               val isNew: Boolean,
            @SerializedName("is_trial_tariff")      val isTrialTariff: Boolean
    )
}

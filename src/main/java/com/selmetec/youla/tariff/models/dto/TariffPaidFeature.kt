/*
 * Describes one paid feature as parsed by Gson: names and texts, an icon, a price, its selectable
 * options and optional cancel-confirmation texts. The JSON key description fills the descriptions
 * list, and about_text fills aboutTexts. Nullable types mark values the JSON may omit. Gson does
 * not run Kotlin null checks, so a missing key can still leave a non-null field null.
 */
package com.selmetec.youla.tariff.models.dto

import com.selmetec.youla.data.model.entity.Icon
import com.google.gson.annotations.SerializedName

class TariffPaidFeature(
    @SerializedName("name")
    val name: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("preview_description")
    val previewDescription: String?,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("description")
    val descriptions: List<String>,
    @SerializedName("about_text")
    val aboutTexts: List<String>,
    @SerializedName("available_status")
    val availableStatus: String?,
    @SerializedName("icon")
    val icon: Icon,
    @SerializedName("is_new")
    val isNew: Boolean,
    @SerializedName("price")
    val price: Long,
    @SerializedName("options")
    val options: List<TariffPaidFeatureOption>,
    @SerializedName("cancel_confirm")
    val cancelConfirmTexts: TariffPaidFeatureCancelTexts?
)

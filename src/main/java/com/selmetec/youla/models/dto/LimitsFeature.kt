/*
 * Gson model of one limits feature. Only name, slug and icon are declared non-null, and every
 * other field is nullable, so JSON keys that are absent leave those fields null.
 */
package com.selmetec.youla.models.dto

import com.selmetec.youla.data.model.entity.Icon
import com.google.gson.annotations.SerializedName

/**
 * Two property names differ from their keys: descriptions reads "description" and trialPaymentNext
 * reads "trial_payment_text".
 */
class LimitsFeature(
    @SerializedName("name")
    val name: String, @SerializedName("slug")
    val slug: String, @SerializedName("icon")
    val icon: Icon,
    @SerializedName("description")
    val descriptions: List<String>?,
    @SerializedName("available_status")
    val availableStatus: String?,
    @SerializedName("is_new")
    val isNew: Boolean?,
    @SerializedName("options")
    val options: List<LimitsFeatureOption>?,
    @SerializedName("trial_agitation_text")
    val trialAgitationText: String?,
    @SerializedName("trial_payment_text")
    val trialPaymentNext: String?,
    @SerializedName("is_predefined")
    val isPredefined: Boolean?
)

/*
 * Holds promotion links and trial banner texts parsed from JSON, each an empty string by default,
 * and parcelable for passing between Android components.
 */
package com.selmetec.youla.models.texts

import com.selmetec.youla.texts.api.data.model.BaseTexts
import android.content.res.Resources
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionsTexts(
    @SerializedName("mytarget_url") val myTargetUrl: String = "",
    @SerializedName("mytarget_offer_url") val myTargetOfferUrl: String = "",
    @SerializedName("mytarget_rules_url") val myTargetRulesUrl: String = "",
    @SerializedName("trial_rules_url") val trialRulesUrl: String = "",
    @SerializedName("trial_banner_title") val trialBannerTitle: String = "",
    @SerializedName("trial_banner_description") val trialBannerDescription: String = "",
) : BaseTexts<PromotionsTexts>(), Parcelable {

    override fun ensurePlaceholders(resources: Resources): PromotionsTexts {
        // No resource fallback is applied, so any empty URL or banner text reaches callers
        // unchanged.
        return this
    }
}

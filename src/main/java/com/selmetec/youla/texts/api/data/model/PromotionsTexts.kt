/*
 * Carries promotion links and trial banner texts, which Gson fills from the snake_case keys in the
 * annotations, with an empty string for each missing key.
 */
package com.selmetec.youla.texts.api.data.model

import android.content.res.Resources
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionsTexts(
  @SerializedName("mytarget_url")
  val myTargetUrl: String = "",
  @SerializedName("mytarget_offer_url")
  val myTargetOfferUrl: String = "",
  @SerializedName("mytarget_rules_url")
  val myTargetRulesUrl: String = "",
  @SerializedName("trial_rules_url")
  val trialRulesUrl: String = "",
  @SerializedName("trial_banner_title")
  val trialBannerTitle: String = "",
  @SerializedName("trial_banner_description")
  val trialBannerDescription: String = ""
) : BaseTexts<PromotionsTexts>(), Parcelable {
  /**
   * Returns this instance unchanged, so empty or missing fields stay empty after the call.
   */
  override fun ensurePlaceholders(resources: Resources) = this
}

/*
 * Carries the call-based and SMS-based phone binding texts, which Gson fills from the snake_case
 * keys in the annotations, leaving an empty string for any key absent from the JSON.
 * ensurePlaceholders replaces all eight with string resources.
 */
package com.selmetec.youla.texts.api.data.model

import android.content.res.Resources
import android.os.Parcelable
import com.selmetec.youla.texts.api.R
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneBindTexts(
  @SerializedName("callui_placeholder")
  val calluiPlaceholder: String = "",
  @SerializedName("callui_description")
  val calluiDescription: String = "",
  @SerializedName("callui_retry")
  val calluiRetry: String = "",
  @SerializedName("callui_header")
  val calluiHeader: String = "",
  @SerializedName("sms_placeholder")
  val smsPlaceholder: String = "",
  @SerializedName("sms_description")
  val smsDescription: String = "",
  @SerializedName("sms_retry")
  val smsRetry: String = "",
  @SerializedName("sms_header")
  val smsHeader: String = ""
) : BaseTexts<PhoneBindTexts>(), Parcelable {
    /**
     * Arguments are positional, so their order must match the constructor: four callui values,
     * then four sms values. Values already held by this instance are discarded.
     */
    override fun ensurePlaceholders(resources: Resources) = PhoneBindTexts(
        resources.getString(R.string.callui_placeholder),
        resources.getString(R.string.callui_description),
        resources.getString(R.string.callui_retry),
        resources.getString(R.string.callui_header),
        resources.getString(R.string.sms_placeholder),
        resources.getString(R.string.sms_description),
        resources.getString(R.string.sms_retry),
        resources.getString(R.string.sms_header)
    )
}

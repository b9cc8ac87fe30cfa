package com.selmetec.youla.texts.api.data.model

import android.content.res.Resources
import android.os.Parcelable
import com.selmetec.youla.texts.api.R
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to an empty string, so a payload missing any key still yields a non-null
 * value.
 */
@Parcelize
data class MessageFraudTexts(
    @SerializedName("bottom_sheet_text")
    val bottomSheetText: String = "",

    @SerializedName("bottom_sheet_title")
    val bottomSheetTitle: String = "",

    @SerializedName("claim_text")
    val claimText: String = "",

    @SerializedName("more_text")
    val moreText: String = "",

    @SerializedName("ok_text")
    val okText: String = "",

    @SerializedName("show_text")
    val showText: String = "",

    @SerializedName("warning")
    val warning: String = ""
) : BaseTexts<MessageFraudTexts>(), Parcelable {

    /**
     * Builds a fresh instance purely from string resources; none of this instance's fields are
     * read, so values received from JSON never survive the call.
     */
    override fun ensurePlaceholders(resources: Resources): MessageFraudTexts =
        MessageFraudTexts(
            bottomSheetText = resources.getString(R.string.messenger_fraud_bottom_sheet_text),
            bottomSheetTitle = resources.getString(R.string.messenger_fraud_bottom_sheet_title),
            claimText = resources.getString(R.string.messenger_fraud_abuse),
            moreText = resources.getString(R.string.messenger_fraud_more_text),
            okText = resources.getString(R.string.messenger_fraud_ok_text),
            showText = resources.getString(R.string.messenger_fraud_show_text),
            warning = resources.getString(R.string.messenger_fraud_warning)
        )

}

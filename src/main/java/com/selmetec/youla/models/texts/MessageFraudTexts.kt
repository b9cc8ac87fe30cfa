package com.selmetec.youla.models.texts

import com.selmetec.youla.texts.api.data.model.BaseTexts
import android.content.res.Resources
import android.os.Parcelable
import com.selmetec.youla.core.R
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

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
     * Builds a fresh instance entirely from string resources, discarding every value this instance
     * holds, even non-empty ones.
     */
    override fun ensurePlaceholders(resources: Resources): MessageFraudTexts {
        // Arguments are positional and must follow the constructor order; claimText takes the
        // abuse string.
        return MessageFraudTexts(
            resources.getString(R.string.messenger_fraud_bottom_sheet_text),
            resources.getString(R.string.messenger_fraud_bottom_sheet_title),
            resources.getString(R.string.abuse),
            resources.getString(R.string.messenger_fraud_more_text),
            resources.getString(R.string.messenger_fraud_ok_text),
            resources.getString(R.string.messenger_fraud_show_text),
            resources.getString(R.string.messenger_fraud_warning)
        )
    }
}

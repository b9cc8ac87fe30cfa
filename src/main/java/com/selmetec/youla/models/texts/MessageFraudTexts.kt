/*
 * Carries the texts for a messenger fraud warning and its bottom sheet, parsed from JSON with each
 * field empty by default. Calling ensurePlaceholders produces displayable text by replacing each
 * missing value with a bundled string resource while keeping values from the server.
 */
package com.selmetec.youla.models.texts

import com.selmetec.youla.texts.api.data.model.BaseTexts
import android.content.res.Resources
import android.os.Parcelable
import com.selmetec.youla.core.R
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the seven constructor properties, so a new field must
 * be a constructor property to survive parceling.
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
     * Builds a fresh instance in which each empty field is filled from string resources; values
     * received from JSON are kept.
     */
    override fun ensurePlaceholders(resources: Resources): MessageFraudTexts {
        // Arguments are positional, so their order must match the constructor. Resources are read
        // only for empty fields; for example, an empty claimText becomes the abuse string.
        return MessageFraudTexts(
            bottomSheetText.ifEmpty { resources.getString(R.string.messenger_fraud_bottom_sheet_text) },
            bottomSheetTitle.ifEmpty { resources.getString(R.string.messenger_fraud_bottom_sheet_title) },
            claimText.ifEmpty { resources.getString(R.string.abuse) },
            moreText.ifEmpty { resources.getString(R.string.messenger_fraud_more_text) },
            okText.ifEmpty { resources.getString(R.string.messenger_fraud_ok_text) },
            showText.ifEmpty { resources.getString(R.string.messenger_fraud_show_text) },
            warning.ifEmpty { resources.getString(R.string.messenger_fraud_warning) }
        )
    }
}

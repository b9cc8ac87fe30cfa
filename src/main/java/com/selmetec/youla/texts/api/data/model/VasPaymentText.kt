/*
 * Holds a full and a short payment description read from JSON, with both defaulting to empty
 * strings in the constructor.
 */
package com.selmetec.youla.texts.api.data.model

import android.content.res.Resources
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VasPaymentText(
    @SerializedName("payment_description")
    val paymentDescription: String = "",
    @SerializedName("payment_description_short")
    val paymentDescriptionShort: String = ""
) : BaseTexts<VasPaymentText>(), Parcelable {

    /**
     * No resource strings are applied, so this same instance is returned with any empty fields
     * left empty.
     */
    override fun ensurePlaceholders(resources: Resources): VasPaymentText = this
}

/*
 * Carries one free-boost payment description parsed from JSON, empty by default, and parcelable
 * for passing between Android components.
 */
package com.selmetec.youla.models.texts

import com.selmetec.youla.texts.api.data.model.BaseTexts
import android.content.res.Resources
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FreeBoostPayment(
        @SerializedName("freeboost_payment_description")
        val freeBoostPaymentDescription: String = ""
) : BaseTexts<FreeBoostPayment>(), Parcelable {
    /**
     * Returns the same instance, so an empty description stays empty.
     */
    override fun ensurePlaceholders(resources: Resources): FreeBoostPayment = this
}

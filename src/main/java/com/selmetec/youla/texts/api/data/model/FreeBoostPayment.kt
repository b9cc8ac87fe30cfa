/*
 * Wraps one Gson-parsed payment description, empty by default, as a Parcelable BaseTexts entry.
 */
package com.selmetec.youla.texts.api.data.model

import android.content.res.Resources
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FreeBoostPayment(
    @SerializedName("freeboost_payment_description")
    val freeBoostPaymentDescription: String = "",
) : BaseTexts<FreeBoostPayment>(), Parcelable {
    /**
     * Has no resource fallback, so it returns this same instance unchanged.
     */
    override fun ensurePlaceholders(resources: Resources): FreeBoostPayment {
        return this
    }
}

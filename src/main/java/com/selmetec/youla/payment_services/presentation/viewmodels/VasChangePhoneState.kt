/*
 * Immutable state for the phone change screen: the number to show, the text color, and an optional
 * result intent and code.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels

import android.content.Intent
import androidx.annotation.ColorRes
import com.selmetec.youla.base.design_resources.R

data class VasChangePhoneState(
    val phoneNumber: String? = null,
    @ColorRes val textColor: Int = R.color.text_primary,
    val dataIntent: Intent? = null,
    val resultCode: Int? = null,
) {
    /**
     * A state counts as data when it carries a phone number.
     */
    fun isDataState() = phoneNumber != null
    fun hasResultCode() = resultCode != null
}

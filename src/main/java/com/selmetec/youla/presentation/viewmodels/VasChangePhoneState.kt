/*
 * Phone-change state with a number, a colour and an optional result Intent and code; only states
 * with a number are data states.
 */
package com.selmetec.youla.presentation.viewmodels

import android.content.Intent

import androidx.annotation.ColorRes

import com.selmetec.youla.paymentsheet.R

data class VasChangePhoneState(
    val phoneNumber: String? = null,
    @ColorRes val textColor: Int = R.color.primary_text,
    val dataIntent: Intent? = null,
    val resultCode: Int? = null
) {
    val isDataState: Boolean
        get() = phoneNumber != null
}

/*
 * Holds a phone number and a text colour; only states that carry a number count as data states.
 */
package com.selmetec.youla.presentation.viewmodels

import androidx.annotation.ColorRes

import com.selmetec.youla.paymentsheet.R

class CallMeState(
    val phoneNumber: String? = null,
    @ColorRes val textColor: Int = R.color.primary_text
) {
    val isDataState: Boolean
        get() = phoneNumber != null
}

/*
 * Carries the phone number and text color; a null number marks a color-only update.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels

import androidx.annotation.ColorRes
import com.selmetec.youla.base.design_resources.R

class CallMeState(val phoneNumber: String? = null, @ColorRes val textColor: Int = R.color.text_primary) {

    fun isDataState(): Boolean {
        return phoneNumber != null
    }
}

/*
 * Snapshot emitted to the phone-change screen; only emissions carrying a number count as data
 * states, and colour-only ones leave it null.
 */
package com.selmetec.youla.presentation.view_model

import android.content.Intent

import androidx.annotation.ColorRes

import com.selmetec.youla.features.vas.R

internal data class VasChangePhoneState(
    val phoneNumber: String? = null,
    @ColorRes val textColor: Int = R.color.primary_text,
    val dataIntent: Intent? = null,
    val resultCode: Int? = null
) {
    fun isDataState(): Boolean = phoneNumber != null

}

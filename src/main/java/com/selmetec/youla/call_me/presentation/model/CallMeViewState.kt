/*
 * Dialog state: optional phone text and a colour resource, primary by default and error after a
 * failed check.
 */
package com.selmetec.youla.call_me.presentation.model

import androidx.annotation.ColorRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.presentation.model.ViewState

data class CallMeViewState(
	val phoneNumber: String? = null,
	@ColorRes val textColor: Int = R.color.text_primary
) : ViewState

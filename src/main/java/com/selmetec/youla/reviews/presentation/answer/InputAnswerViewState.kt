/*
 * Answer editor screen state: current text, send button label and enabled flag.
 */
package com.selmetec.youla.reviews.presentation.answer

import com.selmetec.youla.presentation.model.ViewState

data class InputAnswerViewState(
    val answer: String,
    val sendButtonText: String,
    val sendButtonEnabled: Boolean,
): ViewState

/*
 * A snapshot of the screen's rows, whether any row has a left icon, and a decorator flag that
 * defaults to false.
 */
package com.selmetec.youla.autoanswers.ui.selectfields

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class CreateAutoAnswerSelectFieldsViewState(
    val items: List<AdapterItem>,
    val haveLeftIcons: Boolean,
    val shouldAddItemDecorator: Boolean = false
) : ViewState

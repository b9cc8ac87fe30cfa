/*
 * Rows to render, header included, and whether the list holds no auto answers.
 */
package com.selmetec.youla.autoanswers.ui.listscreen

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

class ListAutoAnswersViewState(
    val items: List<AdapterItem>,
    val isEmptyItems: Boolean
) : ViewState

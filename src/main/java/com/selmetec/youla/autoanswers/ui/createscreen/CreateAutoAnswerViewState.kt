/*
 * The snapshot the view model posts: the screen title and the adapter rows built from the form
 * state.
 */
package com.selmetec.youla.autoanswers.ui.createscreen

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

class CreateAutoAnswerViewState(
    val title: String,
    val items: List<AdapterItem>
) : ViewState

/*
 * Immutable state of the filter dialog's button: a loading flag and the text to show.
 */
package com.selmetec.youla.impl.internal.presentation.view_model

import com.selmetec.youla.presentation.model.ViewState

class BaseFilterDialogViewState(
    val isButtonLoading : Boolean,
    val buttonText : String
) : ViewState

/*
 * State of a filter dialog's apply button: its loading flag and its text.
 */
package com.selmetec.youla.filters.presentation.view_model

import com.selmetec.youla.models.ViewState

internal class BaseFilterDialogViewState(
        val isButtonLoading: Boolean,
        val buttonText: String)  : ViewState

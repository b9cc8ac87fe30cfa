/*
 * Immutable state for a support bottom sheet: adapter items plus loading and error flags,
 * defaulting to an empty list and false.
 */
package com.selmetec.youla.support.impl.internal.presentation

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class SupportBottomSheetViewState(
    val items: List<AdapterItem> = emptyList(),
    val isLoading: Boolean = false,
    val isError: Boolean = false
) : ViewState

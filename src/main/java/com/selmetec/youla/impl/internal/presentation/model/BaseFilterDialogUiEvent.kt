/*
 * Defines a single UI event that carries a filter dialog's result together with a showSearchCount
 * flag.
 */
package com.selmetec.youla.impl.internal.presentation.model

import com.selmetec.youla.filters.api.presentation.FilterDialogResult
import com.selmetec.youla.presentation.events.UIEvent

sealed class BaseFilterDialogUiEvent : UIEvent {

    class FilterChanged(val showSearchCount: Boolean, val filterDialogResult: FilterDialogResult) : BaseFilterDialogUiEvent()

}

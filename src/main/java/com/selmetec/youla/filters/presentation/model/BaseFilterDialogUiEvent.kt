/*
 * Sealed UI event type for filter dialogs; FilterChanged carries the dialog result and whether to
 * show a search count.
 */
package com.selmetec.youla.filters.presentation.model

import com.selmetec.youla.adapters.UIEvent

sealed class BaseFilterDialogUiEvent : UIEvent {
	class FilterChanged(
		val showSearchCount: Boolean,
		val filterDialogResult: FilterDialogResult
	) : BaseFilterDialogUiEvent()
}

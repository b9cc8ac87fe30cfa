/*
 * Complete state of the sheet: the list items plus loading and error flags, which default to an
 * empty list and both flags off.
 */
package com.selmetec.youla.bottom_sheets.support.presentation

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ViewState

data class SupportBottomSheetViewState(val items: List<AdapterItem> = emptyList(),
                                       val isLoading: Boolean = false,
                                       val isError: Boolean = false) : ViewState

/*
 * User actions from the support sheet, where a click carries the chosen item.
 */
package com.selmetec.youla.bottom_sheets.support.presentation

import com.selmetec.youla.adapters.UIEvent

sealed class SupportBottomSheetUiEvent : UIEvent {
    class ItemClicked(val item: SupportBottomSheetItem) : SupportBottomSheetUiEvent()
}

/*
 * User action sent from a list row when a support option is tapped.
 */
package com.selmetec.youla.support.impl.internal.presentation

import com.selmetec.youla.presentation.events.UIEvent

sealed class SupportBottomSheetUiEvent : UIEvent {

    class ItemClicked(val item: SupportBottomSheetItem) : SupportBottomSheetUiEvent()
}

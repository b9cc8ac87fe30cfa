/*
 * Event sent when a bottom sheet row is tapped, carrying the row's adapter position.
 */
package com.selmetec.youla.store.edit.actions_list.presentation.model

import com.selmetec.youla.presentation.events.UIEvent

sealed class StoreActionsBottomSheetUiEvent : UIEvent {

    class Select(val position: Int) : StoreActionsBottomSheetUiEvent()
}

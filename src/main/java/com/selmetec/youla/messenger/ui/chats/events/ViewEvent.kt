/*
 * Events sent to the chat list view, each a BaseServiceEvent: a whole ViewState to render, a
 * Throwable to report, a permission dialog built from a string and a drawable resource, a dialog
 * with no data, and action sheet items tied to one chat id.
 */
package com.selmetec.youla.messenger.ui.chats.events

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.messenger.ui.chats.ViewState
import com.selmetec.youla.presentation.events.BaseServiceEvent

sealed class ViewEvent : BaseServiceEvent() {
    class Update(val viewState: ViewState) : ViewEvent()
    class ErrorMessage(val throwable: Throwable) : ViewEvent()
    class ShowPermissionDeniedForeverDialog(
        @StringRes val titleId: Int,
        @DrawableRes val iconRes: Int,
    ) : ViewEvent()
    class ShowBottomSheet(val chatId: String, val items: List<ActionSheetItem>) : ViewEvent()
    class ShowFsiPermissionDeniedDialog : ViewEvent()
}

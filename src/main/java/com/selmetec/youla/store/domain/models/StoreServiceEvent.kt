/*
 * Defines the closed set of one-shot events that store screens emit, each carrying only the data
 * its handler needs to scroll, share, adjust padding, show a dialog or bottom sheet, or open a
 * page. Because the class is sealed, a `when` over StoreServiceEvent can be exhaustive, so adding
 * a subclass forces every such handler to cover it.
 */
package com.selmetec.youla.store.domain.models

import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.store.edit.actions_list.presentation.model.StoreBlockTypeActionItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreInfoHeaderImageItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreSelectedPageItem

sealed class StoreServiceEvent : ServiceEvent {
    class ScrollToSelectedTabPosition(val position: Int) : StoreServiceEvent()
    class ScrollToPosition(val position: Int) : StoreServiceEvent()
    class Share(val userId: String, val shareLink: String, val shareText: String) : StoreServiceEvent()
    class Unsubscribe(val userId: String, val name: String?, val logo: String?) : StoreServiceEvent()
    class UpdateCurrentImage(val images: List<StoreInfoHeaderImageItem>, val position: Int) : StoreServiceEvent()
    /**
     * Both paddings default to null, so an event can carry only the top or only the bottom value.
     */
    class ChangePagePadding(val topPadding: Int? = null, val bottomPadding: Int? = null) : StoreServiceEvent()
    class TickImageProgressBar(val progress: Float) : StoreServiceEvent()
    class ShowPage(val tab: StoreSelectedPageItem) : StoreServiceEvent()
    class ErrorDialog(val title: String?, val message: String) : StoreServiceEvent()
    class ShowTariffNotificationDialog(val data: StoreTariffNotificationData) : StoreServiceEvent()
    class ShowBlockedDialog(
        val title: String,
        val message: String,
        val positiveBtnRes: Int,
        val isBlocked: Boolean,
    ) : StoreServiceEvent()
    class ShowModerationActionBottomSheet(
        val description: String,
        val items: List<ActionSheetItem>,
    ) : StoreServiceEvent()
    class BottomSheetActions(val actions: List<ActionSheetItem>) : StoreServiceEvent()
    /**
     * This and ShowUpdateAppPopup carry no data but are classes, not objects, so every instance is
     * distinct and equality is by identity.
     */
    class ConfirmRemoveDraft : StoreServiceEvent()
    class ShowBlockTypes(
        val title: String,
        val list: List<StoreBlockTypeActionItem>
    ) : StoreServiceEvent()

    class ShowUpdateAppPopup : StoreServiceEvent()
}

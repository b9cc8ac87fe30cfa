/*
 * Events the selection screen's view model posts to open an action sheet, either for the whole
 * screen or for one product given by its id.
 */
package com.selmetec.youla.store.edit.product_select.presentation.model

import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.presentation.events.ServiceEvent

sealed class StoreEditProductSelectServiceEvent : ServiceEvent {
    class ShowScreenActions(val actions: List<ActionSheetItem>) : StoreEditProductSelectServiceEvent()
    class ShowProductActions(
            val productId: String,
            val actions: List<ActionSheetItem>
    ) : StoreEditProductSelectServiceEvent()
}

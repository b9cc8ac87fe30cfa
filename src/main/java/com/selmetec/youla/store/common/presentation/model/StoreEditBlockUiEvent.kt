/*
 * Events the store block editor sends as UIEvent values, each subclass carrying the data for one
 * user action: saving, choosing a product or page action from an action sheet, tapping a block
 * action, picking a page, destination or button option, or opening the button options.
 */
package com.selmetec.youla.store.common.presentation.model

import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.common.domain.model.StoreOptionEntity
import com.selmetec.youla.store.common.model.StoreActionEntity

sealed class StoreEditBlockUiEvent : UIEvent {
    /**
     * These are plain classes, not data classes, so two instances of one event never compare
     * equal.
     */
    class SaveClick : StoreEditBlockUiEvent()
    class SelectProductAction(val action: ActionSheetItem) : StoreEditBlockUiEvent()
    class SelectPageAction(val action: ActionSheetItem) : StoreEditBlockUiEvent()
    class BlockActionClick(val action: StoreActionEntity?) : StoreEditBlockUiEvent()
    class SelectPage(val id: String, val title: String) : StoreEditBlockUiEvent()
    class SelectDestinationOption(val destination: String) : StoreEditBlockUiEvent()
    class SelectButtonOption(val destination: String) : StoreEditBlockUiEvent()
    /**
     * Carries the current title and destination together with the options to offer.
     */
    class ButtonOptionsClick(
        val title: String,
        val destination: String,
        val options: List<StoreOptionEntity>
    ) : StoreEditBlockUiEvent()
}

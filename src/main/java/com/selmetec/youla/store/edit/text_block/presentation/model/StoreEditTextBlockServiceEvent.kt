/*
 * Service events that the text-block view model posts to ask the fragment to open a picker. The
 * page and button-destination selectors carry a title and SelectorBottomSheetItem rows, whose
 * payload comes back as the choice. The product and page sheets carry ready ActionSheetItem lists.
 */
package com.selmetec.youla.store.edit.text_block.presentation.model

import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetItem
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.store.edit.text_block.domain.model.StoreBlockDestination
import com.selmetec.youla.store.edit.text_block.domain.model.StoreEditBlockButtonItem

sealed class StoreEditTextBlockServiceEvent : ServiceEvent {

    class ShowPages(
        val title: String,
        val pages: List<SelectorBottomSheetItem<StoreEditBlockButtonItem>>
    ) : StoreEditTextBlockServiceEvent()

    class ShowButtonOptions(
        val title: String,
        val options: List<SelectorBottomSheetItem<StoreBlockDestination>>
    ) : StoreEditTextBlockServiceEvent()

    class ShowProductActions(val actions: List<ActionSheetItem>) : StoreEditTextBlockServiceEvent()
    class ShowPageActions(val actions: List<ActionSheetItem>) : StoreEditTextBlockServiceEvent()
}

/*
 * Defines the service event that asks the view to build the block actions bottom sheet.
 * ShowBlockActions carries the actions to list and the id, type and position of the block.
 */
package com.selmetec.youla.store.common.presentation.block_actions_list

import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.domain.models.AvailableBlockType

sealed class StoreEditBlockActionsBottomSheetServiceEvent : ServiceEvent {

    /*
    * создание и отображение bottomsheet с набором элементов
    * */
    class ShowBlockActions(
        val actions: List<StoreActionEntity>,
        val blockId: String,
        val blockType: AvailableBlockType,
        val blockPosition: Int
    ) : StoreEditBlockActionsBottomSheetServiceEvent()

}

/*
 * Defines the UI event posted when an action is chosen in the block actions bottom sheet.
 * BlockActionClick echoes the block's id, type and position, and its action is null when the
 * chosen index had no matching entry.
 */
package com.selmetec.youla.store.common.presentation.block_actions_list

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.domain.models.AvailableBlockType

sealed class StoreEditBlockActionsBottomSheetUIEvent : UIEvent {

    /*
    * выбор действия для блока в bottomsheet
    * */
    class BlockActionClick(val action: StoreActionEntity?,
                           val blockId: String,
                           val blockType: AvailableBlockType,
                           val blockPosition: Int) : StoreEditBlockActionsBottomSheetUIEvent()

}

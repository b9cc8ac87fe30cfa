/*
 * UI events from the block list: a click on a block, on its menu, on a block or page action, or on
 * the add-block control.
 */
package com.selmetec.youla.store.edit.presentation.model

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.common.model.StoreActionEntity
import com.selmetec.youla.store.domain.models.AvailableBlockType

sealed class StoreEditListBlocksUiEvent : UIEvent {

    class PageActionClick(
        val action: StoreActionEntity?
    ) : StoreEditListBlocksUiEvent()

    /**
     * The action is nullable, and the block position travels with the block id and type.
     */
    class BlockActionClick(
        val action: StoreActionEntity?,
        val blockId: String,
        val blockType: AvailableBlockType,
        val blockPosition: Int,
    ) : StoreEditListBlocksUiEvent()

    class BlockClick(
        val blockId: String,
        val blockType: AvailableBlockType
    ) : StoreEditListBlocksUiEvent()

    class BlockMenuClick(
        val blockId: String,
        val actions: List<StoreActionEntity>,
        val position: Int,
        val blockType: AvailableBlockType,
    ) : StoreEditListBlocksUiEvent()

    /**
     * Carries no data; it has no equals override, so every instance is a distinct object.
     */
    class AddBlockClick(
    ) : StoreEditListBlocksUiEvent()

}

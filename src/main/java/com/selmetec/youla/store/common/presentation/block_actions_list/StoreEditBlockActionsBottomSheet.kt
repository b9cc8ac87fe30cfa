/*
 * Shows an action sheet for a ShowBlockActions event and returns the shown component. Each
 * StoreActionEntity is mapped to an item, and a cancel button is added. Closing, cancelling or
 * picking an item calls dismissListener first; a pick then posts a BlockActionClick with the
 * block's id, type and position.
 */
package com.selmetec.youla.store.common.presentation.block_actions_list

import android.content.Context
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.store.edit.data.mapper.StoreActionEntityToActionBottomSheetItemMapper

fun StoreEditBlockActionsBottomSheetServiceEvent.ShowBlockActions.showBlockActions(
    context: Context,
    eventDelegate: EventsDelegate,
    storeActionMapper: StoreActionEntityToActionBottomSheetItemMapper,
    dismissListener: () -> Unit
): ActionSheetComponent {
    val event = this
    val actions = event.actions
        .map(storeActionMapper::map)

    val component = ActionSheetComponent.Builder(context)
        .items(actions)
        .button(R.string.cancel_)
        .setCloseListener { dismissListener() }
        .setCancelListener { dismissListener() }
        .setSelectListener { index, _ ->
            dismissListener()
            eventDelegate.postEvent(
                StoreEditBlockActionsBottomSheetUIEvent.BlockActionClick(
                    event.actions.getOrNull(index),
                    event.blockId,
                    event.blockType,
                    event.blockPosition
                )
            )
        }
        .build()

    component.show()

    return component
}

/*
 * A service event carrying a block id and the list of actions to show for that block.
 */
package com.selmetec.youla.store.edit.presentation.model

import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.store.common.model.StoreActionEntity

sealed class StoreEditListBlockServiceEvent : ServiceEvent {

    class ShowBlockActions(
        val blockId: String,
        val actions: List<StoreActionEntity>
    ) : StoreEditListBlockServiceEvent()

}

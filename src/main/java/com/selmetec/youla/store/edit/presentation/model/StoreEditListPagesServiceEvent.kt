/*
 * A service event carrying a page id and the actions to show for that page.
 */
package com.selmetec.youla.store.edit.presentation.model

import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.store.common.model.StoreActionEntity

sealed class StoreEditListPagesServiceEvent : ServiceEvent {

    class ShowPageActions(
        val pageId: String,
        val actions: List<StoreActionEntity>
    ) : StoreEditListPagesServiceEvent()

}

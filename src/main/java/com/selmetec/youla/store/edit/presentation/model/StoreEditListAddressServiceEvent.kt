/*
 * A service event that asks for the actions of one address to be shown, with the block position
 * and the first address position.
 */
package com.selmetec.youla.store.edit.presentation.model

import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.store.common.model.StoreActionEntity

sealed class StoreEditListAddressServiceEvent : ServiceEvent {

    class ShowAddressActions(
        val addressId: String,
        val actions: List<StoreActionEntity>,
        val blockPosition: Int,
        val firstAddressPosition: Int,
    ) : StoreEditListAddressServiceEvent()

}

/*
 * Events the add-address screen emits: a request to pick an address, or a click on an address
 * action.
 */
package com.selmetec.youla.store.edit.add_address.presentation.model

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.common.model.StoreActionEntity

sealed class StoreEditAddAddressUiEvent : UIEvent {
    class SelectAddress : StoreEditAddAddressUiEvent()
    class AddressActionClick(val action: StoreActionEntity?) : StoreEditAddAddressUiEvent()
}

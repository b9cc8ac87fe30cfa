/*
 * A UI event for a click on an address action; the action may be null, and both positions come
 * with it.
 */
package com.selmetec.youla.store.edit.presentation.model

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.common.model.StoreActionEntity

sealed class StoreEditListAddressUIEvent : UIEvent {

    class AddressActionClick(
        val addressId: String,
        val action: StoreActionEntity?,
        val blockPosition: Int,
        val firstAddressPosition: Int
    ) : StoreEditListAddressUIEvent()

}

/*
 * Events the contact-info block emits; AddAddressClick is sent when the add-address row is tapped.
 */
package com.selmetec.youla.store.edit.contact_info_block.presentation.model

import com.selmetec.youla.presentation.events.UIEvent

sealed class StoreEditContactInfoBlockUiEvent : UIEvent {
    class AddAddressClick : StoreEditContactInfoBlockUiEvent()
}

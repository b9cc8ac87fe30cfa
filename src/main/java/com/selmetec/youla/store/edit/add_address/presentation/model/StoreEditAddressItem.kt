package com.selmetec.youla.store.edit.add_address.presentation.model

import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.presentation.model.AdapterItem

class StoreEditAddressItem(
    val name: String,
    val hint: String,
    val error: FieldError? = null
) : AdapterItem {
    /**
     * Both checks compare only the name, so a changed hint or error alone won't count as changed
     * content.
     */
    override fun itemsTheSame(item: AdapterItem) = item is StoreEditAddressItem && name == item.name
    override fun contentsTheSame(item: AdapterItem) = item is StoreEditAddressItem && name == item.name
}

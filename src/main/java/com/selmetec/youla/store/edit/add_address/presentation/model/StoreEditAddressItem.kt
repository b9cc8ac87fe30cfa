/*
 * Adapter row for the address field, holding its name, hint and optional field error; items match
 * by name, so a changed name is treated as a new row rather than an update.
 */
package com.selmetec.youla.store.edit.add_address.presentation.model

import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.presentation.model.AdapterItem

class StoreEditAddressItem(
    val name: String,
    val hint: String,
    val error: FieldError? = null
) : AdapterItem {
    /**
     * Identity compares only the name; content also compares the hint.
     */
    override fun itemsTheSame(item: AdapterItem) = item is StoreEditAddressItem && name == item.name
    override fun contentsTheSame(item: AdapterItem) = item is StoreEditAddressItem && name == item.name &&
        hint == item.hint
}

/*
 * Wraps one line of text as an adapter row that matches any other item by identity.
 */
package com.selmetec.youla.store.edit.info.presentation.models

import com.selmetec.youla.presentation.model.AdapterItem

class StoreEditInfoTextItem(val text: String) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean = true

    /**
     * Not a data class, so == compares instances, not text.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = item is StoreEditInfoTextItem && item == this
}

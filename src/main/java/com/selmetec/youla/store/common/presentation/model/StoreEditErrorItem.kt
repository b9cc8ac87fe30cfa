/*
 * An error row that holds only a text.
 */
package com.selmetec.youla.store.common.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

class StoreEditErrorItem(
    val text: CharSequence
) : AdapterItem {

    /**
     * Any two error items count as the same item whatever their text, so a new text shows as a
     * content change of that row.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is StoreEditErrorItem
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return item is StoreEditErrorItem && text == item.text
    }
}

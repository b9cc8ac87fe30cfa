/*
 * A list row that holds a single informational text in the moderation errors list.
 */
package com.selmetec.youla.store.edit.moderation_errors.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

class StoreEditInfoTextItem(
    val info: String
) : AdapterItem {

    /**
     * Any two info rows count as the same item whatever their text, so a new text only updates
     * that row's content.
     */
    override fun itemsTheSame(item: com.selmetec.youla.presentation.model.AdapterItem): Boolean =
        item is StoreEditInfoTextItem

    override fun contentsTheSame(item: com.selmetec.youla.presentation.model.AdapterItem): Boolean =
        item is StoreEditInfoTextItem
                && info == item.info
}

/*
 * A list row for an error on the page rather than on a block; pageId is empty unless given.
 */
package com.selmetec.youla.store.edit.moderation_errors.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

data class StoreEditPageErrorItem(
    val text: String,
    val slug: String,
    val pageId: String = ""
    ) : AdapterItem {

    /**
     * Identity uses the text, not the slug or pageId, so two errors with equal text count as the
     * same item.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is StoreEditPageErrorItem
                && text == item.text

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is StoreEditPageErrorItem
                && this == item
}

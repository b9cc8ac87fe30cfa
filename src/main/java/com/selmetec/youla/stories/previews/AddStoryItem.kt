/*
 * List entry for the add-story tile, carrying only the inProgress flag.
 */
package com.selmetec.youla.stories.previews

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

data class AddStoryItem(
        val inProgress: Boolean,
) : AdapterItem {
    override val stableId: Long = -1L
    override val meta: AdapterItemMeta get() = ITEM_META_EMPTY
    /**
     * Any two AddStoryItem entries count as the same item, so a change in inProgress surfaces only
     * through data-class equality in contentsTheSame.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is AddStoryItem
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
    override fun shouldCompareContents(): Boolean = true
}

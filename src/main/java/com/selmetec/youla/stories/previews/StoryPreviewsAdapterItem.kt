/*
 * Describes the single story-previews row as a list item whose only data is its margin
 * decorations.
 */
package com.selmetec.youla.stories.previews

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.Decorations
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY
import com.selmetec.youla.utils.ViewType

data class StoryPreviewsAdapterItem(
    // only the second and fourth margins are set; the others keep their defaults
    val marginDecorations: Decorations.Margins = Decorations.Margins(
        top = 0,
        bottom = 0
    )
) : AdapterItem {
    override val stableId: Long = ViewType.generateStableId(this)

    override val meta: AdapterItemMeta get() = ITEM_META_EMPTY

    /**
     * Data-class equality means only a change in the margins counts as changed content.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    /**
     * Any two preview items match here, so a diff pairs them and then compares their margins.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is StoryPreviewsAdapterItem

    override fun shouldCompareContents(): Boolean = true
}

/*
 * Wraps one story group preview and its loading, error and visibility flags as a list item. The
 * preview id identifies the item across list updates, and content equality compares all four
 * fields through the data class equals.
 */
package com.selmetec.youla.stories.previews

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY
import com.selmetec.youla.stories.models.StoryGroupPreview
import com.selmetec.youla.utils.ViewType

data class StoryPreviewAdapterItem(
    val storyGroupPreview: StoryGroupPreview,
    val inProgress: Boolean,
    val inError: Boolean,
    val previewVisible: Boolean
) : AdapterItem {
    override val stableId: Long = ViewType.generateStableId(this, storyGroupPreview.id.hashCode())


    override val meta: AdapterItemMeta get() {
        return ITEM_META_EMPTY
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }

    /**
     * Only the preview id counts here, so a change in inProgress or inError alone shows up as a
     * content change of the same row rather than a remove and insert.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is StoryPreviewAdapterItem && storyGroupPreview.id == item.storyGroupPreview.id
    }

    override fun shouldCompareContents(): Boolean {
        return true
    }
}

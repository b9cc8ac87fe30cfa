package com.selmetec.youla.stories.previews

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.models.AdapterItem

/**
 * Diffs the story previews row by the items' own checks: a preview stays the same item while its
 * group id does, and is rebound when its progress, error or visibility changes. Items that opt
 * out of content comparison count as unchanged.
 */
class StoryPreviewsDiffCallback(
    private val oldList: List<AdapterItem>,
    private val newList: List<AdapterItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].itemsTheSame(newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        return !oldItem.shouldCompareContents() || oldItem.contentsTheSame(newList[newItemPosition])
    }
}

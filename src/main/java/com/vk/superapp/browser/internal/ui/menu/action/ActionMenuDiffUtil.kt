/*
 * Lets DiffUtil compare two menu lists. Rows are the same item when their itemId matches, and
 * their contents are unchanged when the items are equal.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import androidx.recyclerview.widget.DiffUtil

class ActionMenuDiffUtil(
    private val oldList: List<ActionMenuItem>,
    private val newList: List<ActionMenuItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Positions equal to both list sizes are treated as the trailing spacer and count as a
        // match, which avoids indexing past either list.
        if (oldItemPosition == oldList.size && newItemPosition == newList.size) return true
        return oldList[oldItemPosition].itemId == newList[newItemPosition].itemId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldItemPosition == oldList.size && newItemPosition == newList.size) return true
        // If the items are not equal, DiffUtil reports a change and the row is rebound.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}

/*
 * DiffUtil callback that compares two AdapterItem lists for the messenger list. Identity and
 * content checks are delegated to the items themselves. Every reported change carries a
 * MessengerPayload holding the new item.
 */
package com.selmetec.youla.messenger.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.presentation.model.AdapterItem

internal class MessengerDiffUtilCallback(
        private val oldList: List<AdapterItem>,
        private val newList: List<AdapterItem>
): DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].itemsTheSame(newList[newItemPosition])
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]

        // Items that opt out of content comparison always count as unchanged once areItemsTheSame
        // matched, so DiffUtil emits no update for them.
        return if (oldItem.shouldCompareContents()) {
            val newItem = newList[newItemPosition]
            oldItem.contentsTheSame(newItem)
        } else {
            true
        }
    }

    /**
     * DiffUtil asks for this only for pairs whose contents differ, and the payload hands the bind
     * step the new item under MESSENGER_PAYLOAD.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
        return MessengerPayload(MESSENGER_PAYLOAD, newList[newItemPosition])
    }
}

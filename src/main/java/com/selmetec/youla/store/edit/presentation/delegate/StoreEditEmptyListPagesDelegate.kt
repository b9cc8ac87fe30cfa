/*
 * Adapter delegate for StoreEditEmptyListPagesItem rows. It matches items by type and creates
 * their view holders, each of which receives the UIEvent processor from the constructor.
 */
package com.selmetec.youla.store.edit.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.edit.presentation.model.StoreEditEmptyListPagesItem
import com.selmetec.youla.store.edit.presentation.view_holder.StoreEditEmptyListPagesViewHolder
import org.reactivestreams.Processor

class StoreEditEmptyListPagesDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<StoreEditEmptyListPagesItem, StoreEditEmptyListPagesViewHolder>() {

    /**
     * Only the item's type counts, and the items and position are not consulted.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ) = item is StoreEditEmptyListPagesItem

    /**
     * The holder gets the inflated store_edit_empty_list_pages_item view and the same processor
     * instance as every other holder from this delegate.
     */
    override fun onCreateViewHolder(parent: ViewGroup): StoreEditEmptyListPagesViewHolder =
        StoreEditEmptyListPagesViewHolder(parent.inflate(R.layout.store_edit_empty_list_pages_item), processor)
}

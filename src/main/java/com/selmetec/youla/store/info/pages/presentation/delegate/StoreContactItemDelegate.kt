/*
 * Adapter delegate for StoreContactItem rows. isForViewType selects items by type alone, ignoring
 * the position and the surrounding list. onCreateViewHolder inflates store_page_block_contact_item
 * and wires the holder to the shared event processor. These are the rows that
 * StoreContactsBlockDecoration spaces and separates.
 */
package com.selmetec.youla.store.info.pages.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.pages.presentation.model.StoreContactItem
import com.selmetec.youla.store.info.pages.presentation.view_holder.StoreContactItemViewHolder
import org.reactivestreams.Processor

class StoreContactItemDelegate(private val processor: Processor<UIEvent, UIEvent>)
    : YListDelegate<StoreContactItem, StoreContactItemViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean = item is StoreContactItem

    override fun onCreateViewHolder(parent: ViewGroup): StoreContactItemViewHolder {

        return StoreContactItemViewHolder(parent.inflate(R.layout.store_page_block_contact_item), processor)
    }
}

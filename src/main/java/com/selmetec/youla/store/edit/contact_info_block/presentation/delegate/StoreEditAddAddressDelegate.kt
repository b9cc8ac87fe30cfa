/*
 * Connects StoreEditAddAddressItem to its row: the adapter asks isForViewType for each item, and a
 * match gets a view holder built from the add-address layout and the shared event processor.
 */
package com.selmetec.youla.store.edit.contact_info_block.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.edit.contact_info_block.presentation.model.StoreEditAddAddressItem
import com.selmetec.youla.store.edit.contact_info_block.presentation.view_holder.StoreEditAddAddressViewHolder
import org.reactivestreams.Processor

class StoreEditAddAddressDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<StoreEditAddAddressItem, StoreEditAddAddressViewHolder>() {

    /**
     * Matches by type alone; the position and the rest of the list are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is StoreEditAddAddressItem

    /**
     * The processor is passed on so the holder can emit its click event.
     */
    override fun onCreateViewHolder(parent: ViewGroup): StoreEditAddAddressViewHolder =
        StoreEditAddAddressViewHolder(
            parent.inflate(R.layout.store_edit_add_address_item),
            processor
        )
}

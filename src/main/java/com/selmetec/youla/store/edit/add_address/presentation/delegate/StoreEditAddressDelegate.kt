/*
 * Adapter delegate for the address row. It claims any StoreEditAddressItem regardless of position,
 * inflates the store_edit_address_item layout, and hands the constructor's processor to each new
 * StoreEditAddressViewHolder so the row can send its events there.
 */
package com.selmetec.youla.store.edit.add_address.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.edit.add_address.presentation.model.StoreEditAddressItem
import com.selmetec.youla.store.edit.add_address.presentation.view_holder.StoreEditAddressViewHolder
import org.reactivestreams.Processor

class StoreEditAddressDelegate(
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<StoreEditAddressItem, StoreEditAddressViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is StoreEditAddressItem

    override fun onCreateViewHolder(parent: ViewGroup) = StoreEditAddressViewHolder(
            itemView = parent.inflate(R.layout.store_edit_address_item),
            processor = processor
    )
}

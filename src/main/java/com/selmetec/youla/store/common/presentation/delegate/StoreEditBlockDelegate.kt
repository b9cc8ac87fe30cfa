/*
 * Shows StoreEditBlockItem entries in a list adapter. isForViewType claims items by their class,
 * and onCreateViewHolder inflates the block layout into a StoreEditBlockViewHolder.
 */
package com.selmetec.youla.store.common.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.presentation.model.StoreEditBlockItem
import com.selmetec.youla.store.common.presentation.view_holder.StoreEditBlockViewHolder
import org.reactivestreams.Processor

/**
 * The processor is not used by the delegate itself; each created view holder receives this same
 * instance.
 */
internal class StoreEditBlockDelegate(
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<StoreEditBlockItem, StoreEditBlockViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is StoreEditBlockItem

    override fun onCreateViewHolder(parent: ViewGroup): StoreEditBlockViewHolder =
            StoreEditBlockViewHolder(parent.inflate(R.layout.store_edit_block_item), processor)
}

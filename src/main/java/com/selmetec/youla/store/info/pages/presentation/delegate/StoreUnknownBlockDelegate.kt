/*
 * Adapter delegate for StoreUnknownBlockItem rows, inflating store_page_block_unknown for them and
 * giving each StoreUnknownBlockViewHolder the shared processor.
 */
package com.selmetec.youla.store.info.pages.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.pages.presentation.model.StoreUnknownBlockItem
import com.selmetec.youla.store.info.pages.presentation.view_holder.StoreUnknownBlockViewHolder
import org.reactivestreams.Processor

class StoreUnknownBlockDelegate(
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<StoreUnknownBlockItem, StoreUnknownBlockViewHolder>() {

    /**
     * Only the runtime type is checked, so the match holds for every StoreUnknownBlockItem,
     * whatever its position or neighbours in the list.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is StoreUnknownBlockItem

    override fun onCreateViewHolder(parent: ViewGroup): StoreUnknownBlockViewHolder =
            StoreUnknownBlockViewHolder(parent.inflate(R.layout.store_page_block_unknown, false), processor)
}

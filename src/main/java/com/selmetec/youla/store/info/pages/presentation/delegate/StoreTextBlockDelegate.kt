/*
 * Adapter delegate for StoreTextBlockItem rows: chosen purely by the item's runtime type, it
 * inflates store_page_block_text and builds a StoreTextBlockViewHolder wired to the shared
 * processor.
 */
package com.selmetec.youla.store.info.pages.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.pages.presentation.model.StoreTextBlockItem
import com.selmetec.youla.store.info.pages.presentation.view_holder.StoreTextBlockViewHolder
import org.reactivestreams.Processor

class StoreTextBlockDelegate(
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<StoreTextBlockItem, StoreTextBlockViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is StoreTextBlockItem

    /**
     * Each holder created here gets the same processor instance, so events from every text block
     * share one channel.
     */
    override fun onCreateViewHolder(parent: ViewGroup): StoreTextBlockViewHolder =
            StoreTextBlockViewHolder(parent.inflate(R.layout.store_page_block_text, false), processor)
}

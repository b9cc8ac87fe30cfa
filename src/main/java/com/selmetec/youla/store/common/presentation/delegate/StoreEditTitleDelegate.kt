/*
 * Shows StoreEditTitleItem entries in a list adapter. isForViewType claims items by their class,
 * and onCreateViewHolder inflates the block-pages title layout into a StoreEditTitleViewHolder.
 */
package com.selmetec.youla.store.common.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.presentation.model.StoreEditTitleItem
import com.selmetec.youla.store.common.presentation.view_holder.StoreEditTitleViewHolder
import org.reactivestreams.Processor

/**
 * The processor is not used by the delegate itself; each created view holder receives this same
 * instance.
 */
internal class StoreEditTitleDelegate(private val processor: Processor<UIEvent, UIEvent>) :
        YListDelegate<StoreEditTitleItem, StoreEditTitleViewHolder>(){

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is StoreEditTitleItem

    override fun onCreateViewHolder(parent: ViewGroup): StoreEditTitleViewHolder = StoreEditTitleViewHolder(
            parent.inflate(R.layout.store_edit_title_block_pages_item), processor
    )
}

/*
 * Adds error-block rows to a delegate-based list adapter. The adapter calls isForViewType for each
 * item, and a StoreEditErrorBlockItem gets a holder inflated from store_edit_error_block_item. The
 * processor given at construction is shared by every holder this delegate creates.
 */
package com.selmetec.youla.store.edit.moderation_errors.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.edit.moderation_errors.presentation.model.StoreEditErrorBlockItem
import com.selmetec.youla.store.edit.moderation_errors.presentation.view_holder.StoreEditErrorBlockViewHolder
import org.reactivestreams.Processor

class StoreEditErrorBlockDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<StoreEditErrorBlockItem, StoreEditErrorBlockViewHolder>() {

    /**
     * Matching is by type alone, and position and the full list are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is StoreEditErrorBlockItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): StoreEditErrorBlockViewHolder {
        val view = parent.inflate(R.layout.store_edit_error_block_item)

        // The same processor instance goes to each new holder, so all rows send their UI events
        // through one stream.
        return StoreEditErrorBlockViewHolder(view, processor)
    }

}

/*
 * Adapter delegate that matches StoreContactInfoBlockItem entries and creates their view holders
 * from the store_page_block_contact_info_item layout. The contactsRecyclerViewPool passed in is
 * handed to every holder it creates, so the nested contact lists of those blocks draw recycled
 * views from one shared pool. All of their events flow into the single processor.
 */
package com.selmetec.youla.store.info.pages.presentation.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.pages.presentation.model.StoreContactInfoBlockItem
import com.selmetec.youla.store.info.pages.presentation.view_holder.StoreContactInfoBlockViewHolder
import org.reactivestreams.Processor

class StoreContactInfoBlockDelegate(private val processor: Processor<UIEvent, UIEvent>,
                                    private val contactsRecyclerViewPool: RecyclerView.RecycledViewPool)
    : YListDelegate<StoreContactInfoBlockItem, StoreContactInfoBlockViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean = item is StoreContactInfoBlockItem

    override fun onCreateViewHolder(parent: ViewGroup): StoreContactInfoBlockViewHolder {

        return StoreContactInfoBlockViewHolder(
            parent.inflate(R.layout.store_page_block_contact_info_item),
            processor,
            contactsRecyclerViewPool
        )
    }
}

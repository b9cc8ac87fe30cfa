/*
 * Adapter delegate for StoreContactTitleItem headings. It accepts an item purely by its type and
 * creates a StoreContactTitleItemViewHolder from the store_page_block_contact_title layout, giving
 * it the event processor. A contact row placed directly before one of these titles gets 12 dp of
 * bottom space from StoreContactsBlockDecoration.
 */
package com.selmetec.youla.store.info.pages.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.pages.presentation.model.StoreContactTitleItem
import com.selmetec.youla.store.info.pages.presentation.view_holder.StoreContactTitleItemViewHolder
import org.reactivestreams.Processor

class StoreContactTitleItemDelegate(private val processor: Processor<UIEvent, UIEvent>)
    : YListDelegate<StoreContactTitleItem, StoreContactTitleItemViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean = item is StoreContactTitleItem

    override fun onCreateViewHolder(parent: ViewGroup): StoreContactTitleItemViewHolder {

        return StoreContactTitleItemViewHolder(parent.inflate(R.layout.store_page_block_contact_title),
            processor)
    }
}

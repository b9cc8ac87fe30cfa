/*
 * Adapter delegate that takes every StoreTabPageItem and builds its view holder from the
 * store_tab_page_item layout. It passes its shared UI event processor to each holder it creates.
 */
package com.selmetec.youla.store.info.show_case.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.show_case.presentation.model.StoreTabPageItem
import com.selmetec.youla.store.info.show_case.presentation.view_holder.StoreTabPageViewHolder
import org.reactivestreams.Processor

class StoreTabPageDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<StoreTabPageItem, StoreTabPageViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        // Matching is by type alone: position and the rest of the list are ignored, so a
        // StoreTabPageItem anywhere in the list goes to this delegate.
        return item is StoreTabPageItem
    }

    override fun onCreateViewHolder(parent: ViewGroup) = StoreTabPageViewHolder(
        parent.inflate(R.layout.store_tab_page_item),
        processor
    )
}

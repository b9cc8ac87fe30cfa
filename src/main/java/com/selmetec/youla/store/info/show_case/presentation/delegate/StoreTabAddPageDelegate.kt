/*
 * Adapter delegate that claims StoreTabAddPageItem entries and builds their view holder from the
 * store_tab_add_page_item layout. It passes the shared UI-event processor to each holder so the
 * holder can emit events.
 */
package com.selmetec.youla.store.info.show_case.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.show_case.presentation.model.StoreTabAddPageItem
import com.selmetec.youla.store.info.show_case.presentation.view_holder.StoreTabAddPageViewHolder
import org.reactivestreams.Processor

internal class StoreTabAddPageDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) :
    YListDelegate<StoreTabAddPageItem, StoreTabAddPageViewHolder>() {

    /**
     * Matches on the item's type alone. The list and the position are not used.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ) = item is StoreTabAddPageItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        StoreTabAddPageViewHolder(
            parent.inflate(
                R.layout.store_tab_add_page_item
            ),
            processor
        )
}

/*
 * Plugs the empty or error placeholder into the orders list. Any EmptyDummyItem is shown with the
 * safe_deal_item_error layout, and its holder gets the shared processor so its button can post
 * events into the page's stream.
 */
package com.selmetec.youla.safe_deal.deals.presentation.adapter

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.safe_deal.R
import io.reactivex.processors.PublishProcessor

internal class OrderEmptyDummyDelegate(
    private val processor: PublishProcessor<UIEvent>,
) : YListDelegate<EmptyDummyItem, OrderEmptyDummyViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int,
    ): Boolean = item is EmptyDummyItem

    override fun onCreateViewHolder(parent: ViewGroup): OrderEmptyDummyViewHolder {
        // The error layout also serves the empty state, so it must contain every view id that
        // OrderEmptyDummyViewHolder looks up.
        val view = parent.inflate(R.layout.safe_deal_item_error)
        return OrderEmptyDummyViewHolder(view, processor)
    }
}

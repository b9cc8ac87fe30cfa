/*
 * Lets a delegating list adapter show discount info block items. isForViewType claims only
 * DiscountInfoBlockItem entries. onCreateViewHolder inflates the discount settings layout into a
 * holder wired to the shared click processor. onBindViewHolder then hands the item to that holder.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.DiscountInfoBlockVh
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import io.reactivex.processors.PublishProcessor

class DiscountInfoBlockDelegate(
    private val inflater: LayoutInflater,
    private val clicks: PublishProcessor<UIEvent>
) : AbsListItemAdapterDelegate<YAdapterItem.DiscountInfoBlockItem, AdapterItem, DiscountInfoBlockVh>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
        DiscountInfoBlockVh(clicks, inflater.inflate(R.layout.item_discount_settings, parent, false))

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is YAdapterItem.DiscountInfoBlockItem

    /**
     * Payloads are not read, so every bind, partial or full, rebinds the whole item.
     */
    override fun onBindViewHolder(item: YAdapterItem.DiscountInfoBlockItem, viewHolder: DiscountInfoBlockVh, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }
}

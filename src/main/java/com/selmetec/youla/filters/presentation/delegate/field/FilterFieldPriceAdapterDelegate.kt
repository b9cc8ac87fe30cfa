/*
 * Supplies price field rows to the filters list. Items of FilterFieldPriceAdapterItem are claimed
 * by type, and each row is the price layout wrapped in a FilterFieldPriceViewHolder.
 */
package com.selmetec.youla.filters.presentation.delegate.field

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldPriceAdapterItem
import com.selmetec.youla.filters.presentation.viewholder.field.FilterFieldPriceViewHolder
import com.selmetec.youla.models.AdapterItem
import org.reactivestreams.Processor

/**
 * The same inflater and UIEvent processor serve every price row this delegate creates.
 */
class FilterFieldPriceAdapterDelegate(
    private val layoutInflater: LayoutInflater,
    private val uiEventProcessor: Processor<UIEvent, UIEvent>
) : YListDelegate<FilterFieldPriceAdapterItem, FilterFieldPriceViewHolder>() {

    /**
     * A type check only: the surrounding items and the position are not consulted.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
        item is FilterFieldPriceAdapterItem

    /**
     * attachToRoot false lets the parent shape the layout params without adding the view to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FilterFieldPriceViewHolder =
        FilterFieldPriceViewHolder(layoutInflater.inflate(R.layout.filters_field_price_item, parent, false), uiEventProcessor)
}

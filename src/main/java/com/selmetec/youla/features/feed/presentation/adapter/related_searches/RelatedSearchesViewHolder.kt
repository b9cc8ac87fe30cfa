/*
 * Shows one feed item's searches in a nested RecyclerView whose adapter is built once per holder.
 * Init wires up the pool, adapter, divider and event forwarding, and each bind swaps the item
 * list.
 */
package com.selmetec.youla.features.feed.presentation.adapter.related_searches

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecoration
import com.selmetec.youla.features.feed.presentation.adapter.related_searches.adapter.RelatedSearchesAdapter
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class RelatedSearchesViewHolder(
        view: View,
        layoutInflater: LayoutInflater,
        queriesViewPool: RecyclerView.RecycledViewPool,
        processor: Processor<UIEvent, UIEvent>
) : YViewHolder<RelatedSearchesAdapterItem>(view, processor) {

    private val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
    private val adapter = RelatedSearchesAdapter(layoutInflater)

    init {
        recyclerView.clipToOutline = true
        // The pool comes from the delegate and is shared with sibling holders.
        recyclerView.setRecycledViewPool(queriesViewPool)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration.Builder().setDividerColor(
                ContextCompat.getColor(itemView.context, R.color.gray2)).setStartPadding(
                getDpToPx(16), 0).build())
        // Subscribed once per holder, so inner adapter events reach the outer processor for the
        // holder's lifetime.
        adapter.uiEvents.subscribe(processor)
    }

    override fun bind(item: RelatedSearchesAdapterItem) {
        // An empty string is prepended so position 0 becomes the header row; searches [a, b]
        // become ["", a, b].
        adapter.items = listOf("") + item.searches
        adapter.notifyDataSetChanged()
    }
}

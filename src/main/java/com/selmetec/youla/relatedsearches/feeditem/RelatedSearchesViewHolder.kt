/*
 * Holder of the related-searches row, which hosts a nested RecyclerView with its own
 * RelatedSearchesAdapter. That list is set up once in init and refilled on each bind. Events
 * emitted by the nested adapter are forwarded into the processor the holder was given.
 */
package com.selmetec.youla.relatedsearches.feeditem

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.adapters.item_decorators.DividerItemDecoration
import com.selmetec.youla.relatedsearches.feeditem.adapter.RelatedSearchesAdapter
import com.selmetec.youla.utils.dpToPx
import org.reactivestreams.Processor

class RelatedSearchesViewHolder(
    view: View,
    layoutInflater: LayoutInflater,
    queriesViewPool: RecyclerView.RecycledViewPool,
    processor: Processor<UIEvent, UIEvent>,
) : YViewHolder<RelatedSearchesAdapterItem>(view, processor) {

    private val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
    private val adapter = RelatedSearchesAdapter(layoutInflater)

    init {
        recyclerView.apply {
            this.setClipToOutline(true)
            this.setRecycledViewPool(queriesViewPool)
            this.adapter = this@RelatedSearchesViewHolder.adapter
            this.addItemDecoration(
                DividerItemDecoration.Builder()
                    .setDividerColor(
                        ContextCompat.getColor(
                            itemView.context, com.selmetec.youla.base.colors_night.R.color.ui_divider
                        )
                    )
                    .setStartPadding(16.dpToPx, 0)
                    .build()
            )
        }

        // Subscribed once per holder rather than per bind, so rebinding the row adds no further
        // subscribers.
        adapter.uiEvents.subscribe(processor)
    }

    override fun bind(item: RelatedSearchesAdapterItem) {
        // An empty string is put before the searches, so the nested adapter gets one more item
        // than item.searches. For example, two searches give three items.
        adapter.setItems(listOf(String()) + item.searches)
        adapter.notifyDataSetChanged()
    }
}

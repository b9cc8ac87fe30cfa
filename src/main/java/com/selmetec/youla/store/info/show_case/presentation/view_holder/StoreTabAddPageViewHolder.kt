/*
 * Shows an "add page" tab whose whole item view works as a button, sending StoreAddPageClick on
 * every click and ignoring the bound item.
 */
package com.selmetec.youla.store.info.show_case.presentation.view_holder

import android.view.View

import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.info.show_case.presentation.model.StoreTabAddPageItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent

import org.reactivestreams.Processor

class StoreTabAddPageViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StoreTabAddPageItem>(itemView, processor) {
    init {
        itemView.setOnClickListener {
            onAddPageClick()
        }
    }

    /**
     * Both bind overloads are empty because the view shows no item data; the payload overload
     * being empty also keeps partial updates from doing anything.
     */
    override fun bind(item: StoreTabAddPageItem) { }

    override fun bind(item: StoreTabAddPageItem, payloads: List<Any>) { }

    private fun onAddPageClick() {
        processor.onNext(StoreUIEvent.StoreAddPageClick())
    }
}

/*
 * Renders one store page tab with its selected state, start padding, title and start icon. A click
 * reports the tab's meta and its adapter position through the processor. The item is stored on
 * bind so the click listener set up in init can read it later.
 */
package com.selmetec.youla.store.info.show_case.presentation.view_holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.base.utils.ktx.setDrawableStart
import com.selmetec.youla.base.utils.ktx.setPaddingStart
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.show_case.presentation.model.StoreTabPageItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent

import org.reactivestreams.Processor

class StoreTabPageViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StoreTabPageItem>(itemView, processor) {

    /**
     * Set by bind; the click handler reads it, so a click must not reach it before the first bind.
     */
    private lateinit var item: StoreTabPageItem
    private val titleView: TextComponent = itemView.findViewById(R.id.title_tc)

    init {
        itemView.setOnClickListener {
            onTabClick(processor)
        }
    }

    override fun bind(item: StoreTabPageItem) {
        this.item = item
        // Selection is shown through the view's selected state, which a state-based background or
        // text colour can react to.
        itemView.isSelected = item.isSelected
        // paddingStart is a dimension resource id that is converted to pixels here.
        itemView.setPaddingStart(
            itemView.resources.getDimensionPixelOffset(item.paddingStart)
        )
        titleView.updateText(item.title)
        titleView.setDrawableStart(item.tabIcon)
    }

    private fun onTabClick(processor: Processor<UIEvent, UIEvent>) {
        // The position is NO_POSITION while the item is being removed or the adapter is waiting
        // for layout; clicks in that window are dropped.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            // The position is read at click time, so it reflects the tab's current place in the
            // list rather than where it was bound.
            processor.onNext(StoreUIEvent.StoreTabPageClick(item.meta, adapterPosition))
        }
    }
}

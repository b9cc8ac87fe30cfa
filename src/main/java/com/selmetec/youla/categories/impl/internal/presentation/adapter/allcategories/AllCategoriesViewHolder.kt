/*
 * Row for the all-categories entry: a tap anywhere on the row pushes a new AllCategoriesNavClick
 * into the processor, and bind changes nothing, so one holder serves any AllCategoriesNavItem.
 */
package com.selmetec.youla.categories.impl.internal.presentation.adapter.allcategories

import android.view.View
import com.selmetec.youla.categories.api.presentation.model.AllCategoriesNavClick
import com.selmetec.youla.categories.api.presentation.model.AllCategoriesNavItem
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

internal class AllCategoriesViewHolder(
    processor: Processor<UIEvent, UIEvent>,
    itemView: View
) : YViewHolder<AllCategoriesNavItem>(itemView, processor) {

    init {
        itemView.setOnClickListener { emitClick(processor, it) }
    }

    private fun emitClick(processor: Processor<UIEvent, UIEvent>, view: View) {
        // The event carries no data, so neither the bound item nor the tapped view is read.
        processor.onNext(AllCategoriesNavClick())
    }

    override fun bind(item: AllCategoriesNavItem) {
        // Do nothing.
    }

}

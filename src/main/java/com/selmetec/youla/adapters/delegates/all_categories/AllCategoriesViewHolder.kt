/*
 * View holder for the all-categories navigation row. It has no item data to display. Its only
 * behavior is to send a new AllCategoriesNavClick to the processor on each tap.
 */
package com.selmetec.youla.adapters.delegates.all_categories

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import org.reactivestreams.Processor

class AllCategoriesViewHolder(
        processor: Processor<UIEvent, UIEvent>,
        itemView: View
) : YViewHolder<AllCategoriesNavItem>(itemView, processor) {
    /**
     * Left empty because AllCategoriesNavItem has no content to show.
     */
    override fun bind(item: AllCategoriesNavItem) {

    }

    private fun onItemClick(processor: Processor<UIEvent, UIEvent>, view: View) {
        processor.onNext(AllCategoriesNavClick())
    }

    /**
     * The listener is attached once per holder and survives re-binds. Each tap sends a new event
     * instance.
     */
    init {
        itemView.setOnClickListener {
            onItemClick(processor, it)
        }
    }
}

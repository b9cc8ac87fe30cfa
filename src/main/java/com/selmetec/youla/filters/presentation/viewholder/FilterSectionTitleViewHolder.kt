/*
 * Binds a section heading in the filter list by writing the item's title into a view that is
 * itself the text widget.
 */
package com.selmetec.youla.filters.presentation.viewholder

import android.view.View
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.filters.presentation.model.item.FilterSectionTitleAdapterItem
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class FilterSectionTitleViewHolder(
    itemView: View,
    processor: Processor<UIEvent,UIEvent>
): YViewHolder<FilterSectionTitleAdapterItem>(itemView, processor) {

    /**
     * The root item view is cast directly, so this holder's layout must have a TextView as its
     * root, or construction throws ClassCastException.
     */
    private val titleView = itemView as TextView

    override fun bind(item: FilterSectionTitleAdapterItem) {
        titleView.updateText(item.title)
    }
}

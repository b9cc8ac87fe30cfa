/*
 * Shows a section heading in the filter list by writing the bound item's title into the item view
 * itself. No listeners are registered.
 */
package com.selmetec.youla.impl.internal.presentation.viewholder

import android.view.View
import android.widget.TextView
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSectionTitleAdapterItem
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class FilterSectionTitleViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<FilterSectionTitleAdapterItem>(itemView, processor) {

    /**
     * The whole item view must be a TextView. The cast throws ClassCastException when the holder
     * is constructed otherwise.
     */
    private val titleView: TextView = itemView as TextView

    override fun bind(item: FilterSectionTitleAdapterItem) {
        titleView.updateText(item.title)
    }

}

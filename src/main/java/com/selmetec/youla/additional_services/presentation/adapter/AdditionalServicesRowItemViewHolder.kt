/*
 * Binds a RowItem to an ItemRowView and turns taps on the row into an
 * AdditionalServicesUiEvent.ItemClick, pushed through the processor. Text styles and the click
 * listener are set once, when the holder is created. bind then fills the title, value or value
 * image, corners, icon and separator for each item.
 */
package com.selmetec.youla.additional_services.presentation.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.selmetec.youla.additional_services.presentation.AdditionalServicesUiEvent
import com.selmetec.youla.additional_services.presentation.model.RowItem
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.design.view.ItemRowView
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class AdditionalServicesRowItemViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<RowItem>(view, processor) {

    private val rowView: ItemRowView = view as ItemRowView

    init {
        val textStyle = TextStyle.TITLE_1
        rowView.setTitleTextStyle(textStyle)
        rowView.setValueTextStyle(textStyle)
        // The listener is attached once, but it reads the holder's item at tap time, so it reports
        // whichever item was bound last.
        rowView.setOnClickListener { onItemClick(processor, this, it) }
    }

    override fun bind(item: RowItem) {
        with(rowView) {
            setTitle(item.title)
            // A value icon takes precedence: when valueIconResId is set, value and valueTextColor
            // are not applied in this bind.
            if (item.valueIconResId != null) {
                setValueImage(ContextCompat.getDrawable(context, item.valueIconResId))
            } else {
                value = item.value
                setValueColor(context.getColorCompat(item.valueTextColor))
            }
            // corners are passed in the order top, bottom, bottom, top
            setCorners(
                item.topCorner, item.bottomCorner,
                item.bottomCorner, item.topCorner
            )
            setIcon(ContextCompat.getDrawable(context, item.iconResId))
            setTopSeparatorVisible(item.showSeparator)
        }
    }

    fun getRoot(): ItemRowView = rowView

    companion object {

        private fun onItemClick(
            processor: Processor<UIEvent, UIEvent>,
            viewHolder: AdditionalServicesRowItemViewHolder,
            view: View
        ) {
            // The event carries only the bound item's id, matching the key RowItem uses for
            // identity.
            processor.onNext(AdditionalServicesUiEvent.ItemClick(viewHolder.holderItem.id))
        }
    }
}

/*
 * Shows one support option row with its icon, title and an optional top divider, and reports taps
 * as ItemClicked events on the shared processor. bind stores the item so that the click listener,
 * set only once, sends whatever item the holder currently shows.
 */
package com.selmetec.youla.bottom_sheets.support.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.bottom_sheets.support.presentation.SupportBottomSheetItem
import com.selmetec.youla.bottom_sheets.support.presentation.SupportBottomSheetUiEvent
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class SupportBottomSheetViewHolder(
    processor: Processor<UIEvent, UIEvent>,
    containerView: View,
    private val imageLoader: ImageLoaderProvider
) : YViewHolder<SupportBottomSheetItem>(containerView, processor) {

    /**
     * Last bound item; it stays null until bind runs, so an early tap sends nothing.
     */
    private var item: SupportBottomSheetItem? = null

    private val imageView: ImageView = containerView.findViewById(R.id.image_view)
    private val titleView: TextComponent = containerView.findViewById(R.id.text_view)
    private val topDivider: View = containerView.findViewById(R.id.top_divider)

    init {
        // The lookup of item happens at tap time, so a recycled holder reports its newest item.
        itemView.setOnClickListener { onItemClick(processor, this, it) }
    }

    override fun bind(item: SupportBottomSheetItem) {
        this.item = item
        imageLoader.loadImage(imageView, item.iconUrl)
        titleView.updateText(item.title)
        // Row 0 gets no divider, while rows 1 and up draw a line above themselves.
        topDivider.isVisible = adapterPosition > 0
    }

    private fun onItemClick(processor: Processor<UIEvent, UIEvent>, holder: SupportBottomSheetViewHolder, view: View) {
        holder.item?.let { processor.onNext(SupportBottomSheetUiEvent.ItemClicked(it)) }
    }
}

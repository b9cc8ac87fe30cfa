/*
 * Renders a store info header row with a title, an optional trailing title icon and a subtitle.
 * Taps on the whole row become InfoBlockClick events carrying the bound item's meta. bind copies
 * the clickable flag and meta into fields that the click listener from init reads later.
 */
package com.selmetec.youla.store.info.show_case.presentation.view_holder

import android.view.View
import androidx.core.view.isVisible
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.textWithEndingImage
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.info.show_case.presentation.model.StoreHeaderInfoBlockItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreHeaderInfoBlockItemMeta
import com.selmetec.youla.store.info.show_case.presentation.model.StoreUIEvent
import org.reactivestreams.Processor

class StoreInfoHeaderBlockViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StoreHeaderInfoBlockItem>(view, processor) {

    private val titleView: TextComponent = itemView.findViewById(R.id.title_tv)
    private val subtitleView: TextComponent = itemView.findViewById(R.id.subtitle_tv)
    private lateinit var meta: StoreHeaderInfoBlockItemMeta
    /**
     * Guards onItemClick. It stays false until a bind sets it, so a tap before any bind never
     * reads the uninitialized lateinit meta.
     */
    private var clickable: Boolean = false

    init {
        itemView.setOnClickListener {
            onItemClick(processor, it)
        }
    }

    private fun onItemClick(processor: Processor<UIEvent, UIEvent>, view: View?) {
        if (clickable) {
            processor.onNext(StoreUIEvent.InfoBlockClick(meta))
        }
    }

    override fun bind(item: StoreHeaderInfoBlockItem) {
        meta = item.meta
        clickable = item.isClickable
        itemView.isClickable = item.isClickable

        itemView.isVisible = true

        // A titleIcon of -1 marks an item without a title icon, and the title is then set as plain
        // text.
        if (item.titleIcon != -1) {
            titleView.textWithEndingImage(item.title, item.titleIcon, (-1).dpToPx)
        } else {
            titleView.text = item.title
        }
        subtitleView.text = item.subtitle
    }
}

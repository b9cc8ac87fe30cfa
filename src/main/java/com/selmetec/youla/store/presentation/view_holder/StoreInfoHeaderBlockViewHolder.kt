/*
 * Binds a store header info block: a title, optionally ending in an icon, plus a subtitle. Taps on
 * the row emit InfoBlockClick with the bound item's meta. The click listener is set once in init
 * and reads isClickable and meta stored by bind, so the event always describes the most recently
 * bound item.
 */
package com.selmetec.youla.store.presentation.view_holder

import android.view.View

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.presentation.models.StoreHeaderInfoBlockItem
import com.selmetec.youla.store.presentation.models.StoreHeaderInfoBlockItemMeta
import com.selmetec.youla.store.presentation.models.StoreUIEvent
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.base.utils.ktx.textWithEndingImage

import org.reactivestreams.Processor

class StoreInfoHeaderBlockViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StoreHeaderInfoBlockItem>(view, processor) {

    private val titleTextView: TextComponent = view.findViewById(R.id.title_tv)
    private val subtitleTextView: TextComponent = view.findViewById(R.id.subtitle_tv)
    /**
     * Mirrors the item's flag, because the single listener stays attached across every item this
     * holder binds.
     */
    private var isClickable = false

    /**
     * Assigned by bind; a click before the first bind never reads it, since isClickable starts
     * false.
     */
    private lateinit var meta: StoreHeaderInfoBlockItemMeta

    init {
        itemView.setOnClickListener {
            if (isClickable) {
                processor.onNext(StoreUIEvent.InfoBlockClick(meta))
            }
        }
    }

    override fun bind(item: StoreHeaderInfoBlockItem) {
        this.meta = item.meta
        isClickable = item.isClickable
        itemView.isClickable = item.isClickable
        // Reset on each bind so a recycled view is shown again.
        itemView.visibility = View.VISIBLE

        // A titleIcon of -1 selects plain text; any other value goes to textWithEndingImage with
        // the title.
        if (item.titleIcon != -1) {
            titleTextView.textWithEndingImage(
                item.title,
                item.titleIcon,
                (-1).dpToPx
            )
        } else {
            titleTextView.text = item.title
        }
        subtitleTextView.text = item.subtitle
    }
}

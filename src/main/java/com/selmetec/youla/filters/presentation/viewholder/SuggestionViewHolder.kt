/*
 * Shows one search suggestion with a title and an optional description. A tap on the suggest icon
 * and a tap on the rest of the row both emit SearchClick with the meta from the last bind. The
 * boolean flag tells the two taps apart. A registered payload handler lets a partial update rebind
 * the row from the payload's value.
 */
package com.selmetec.youla.filters.presentation.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.adapter.SuggestionPayload
import com.selmetec.youla.filters.presentation.model.SuggestionUIEvent
import com.selmetec.youla.filters.presentation.model.item.SuggestionItem
import com.selmetec.youla.filters.presentation.model.meta.SuggestionItemMeta
import org.reactivestreams.Processor

class SuggestionViewHolder(
    view: View,
    processor: Processor<UIEvent,UIEvent>
): YViewHolder<SuggestionItem>(view, processor) {

    private val titleView: TextView = itemView.findViewById(R.id.title_tv)
    private val descriptionView: TextView = itemView.findViewById(R.id.description_tv)
    private val suggestIconView: View = itemView.findViewById(R.id.suggest_iv)

    /**
     * Assigned in bind; a click before any bind throws UninitializedPropertyAccessException.
     */
    private lateinit var meta: SuggestionItemMeta

    init {
        suggestIconView.setOnClickListener { onSuggestClick(processor) }
        itemView.setOnClickListener { onItemClick(processor) }
        // Payloads registered under this key are cast to SuggestionPayload; a payload of another
        // type here throws ClassCastException.
        registerHandler(
            323
        ) { payload ->
            handlePayload(payload as SuggestionPayload)
        }
    }

    override fun bind(item: SuggestionItem) {
        meta = item.meta
        titleView.text = item.title
        descriptionView.text = item.subtitle
        // Visibility follows the text just set, so an empty subtitle hides the description and
        // removes its space.
        descriptionView.isVisible = descriptionView.text.isNotEmpty()
    }

    private fun onSuggestClick(processor: Processor<UIEvent, UIEvent>) {
        // Passes true to mark the icon tap; onItemClick sends the same event with false.
        processor.onNext(
            SuggestionUIEvent.Click.SearchClick(meta, true)
        )
    }

    private fun onItemClick(processor: Processor<UIEvent, UIEvent>) {
        processor.onNext(
            SuggestionUIEvent.Click.SearchClick(meta, false)
        )
    }

    private fun handlePayload(payload: SuggestionPayload) {
        // The payload path reuses the full bind, so meta, title and subtitle are all replaced.
        bind(payload.value)
    }
}

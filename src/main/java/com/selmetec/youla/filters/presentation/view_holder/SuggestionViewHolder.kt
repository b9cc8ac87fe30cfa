/*
 * Shows a search suggestion with a title and an optional subtitle, and reports taps as SearchClick
 * events carrying the bound item's meta. Listeners are attached once in init and read the meta
 * field at tap time, so a rebind only swaps the data. Payload updates rebind the whole row.
 */
package com.selmetec.youla.filters.presentation.view_holder

import android.view.View
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.domain.model.SuggestionItem
import com.selmetec.youla.filters.domain.model.SuggestionItemMeta
import com.selmetec.youla.filters.presentation.adapter.SuggestionPayload
import com.selmetec.youla.filters.presentation.model.SuggestionUIEvent
import com.selmetec.youla.models.Payload
import org.reactivestreams.Processor

class SuggestionViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<SuggestionItem>(view, processor) {

    private val titleTextView = itemView.findViewById<TextView>(R.id.title_tv)
    private val subtitleTextView = itemView.findViewById<TextView>(R.id.description_tv)
    private val suggestView = itemView.findViewById<View>(R.id.suggest_iv)

    /**
     * Must be set by bind before any tap, because both click listeners read it.
     */
    private lateinit var meta: SuggestionItemMeta

    init {
        suggestView.setOnClickListener {
            processor.onNext(SuggestionUIEvent.Click.SearchClick(meta, true))
        }
        itemView.setOnClickListener {
            processor.onNext(SuggestionUIEvent.Click.SearchClick(meta, false))
        }

        // payloads of type 323 carry a new SuggestionItem to rebind
        registerHandler(323) { payload: Payload -> handle(payload as SuggestionPayload) }
    }

    override fun bind(item: SuggestionItem) {
        meta = item.meta
        titleTextView.text = item.title
        with(subtitleTextView){
            text = item.subtitle
            // An empty subtitle collapses the view, so the row shows only the title.
            visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Rebinding from the payload also replaces meta, so later taps report the new item.
     */
    private fun handle(payload: SuggestionPayload) {
        bind(payload.value)
    }
}

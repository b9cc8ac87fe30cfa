/*
 * Shows one search suggestion row: bind copies the item's title and subtitle into the views and
 * stores its meta. Both click listeners push a SearchClick carrying that stored meta into the
 * shared processor.
 */
package com.selmetec.youla.suggests.presentation

import android.view.View
import android.widget.TextView
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.suggests.api.R
import org.reactivestreams.Processor

class SuggestionViewHolder(
        view: View,
        processor: Processor<UIEvent, UIEvent>
) : YViewHolder<SuggestionItem>(view, processor) {
    private val titleView: TextView = itemView.findViewById(R.id.title_tv)
    private val descriptionView: TextView = itemView.findViewById(R.id.description_tv)
    private val iconView: View = itemView.findViewById(R.id.suggest_iv)

    /**
     * Set only in bind, and both listeners read it, so a click before the first bind would throw.
     */
    private lateinit var meta: SuggestionItem.Meta

    init {
        // The icon tap sends true and the row tap sends false, so receivers can tell which one was
        // tapped.
        iconView.setOnClickListener {
            processor.onNext(
                SuggestionUIEvent.Click.SearchClick(
                    meta,
                    true
                )
            )
        }
        itemView.setOnClickListener {
            processor.onNext(
                SuggestionUIEvent.Click.SearchClick(
                    meta,
                    false
                )
            )
        }

        // 323 is the payload type handled for suggestion updates
        registerHandler(323) { payload ->
            bindPayload(payload as SuggestionPayload)
        }
    }

    private fun bindPayload(payload: SuggestionPayload) {
        // A payload update runs the full bind with its value, so meta is refreshed along with the
        // text.
        bind(payload.value)
    }

    override fun bind(item: SuggestionItem) {
        meta = item.meta
        titleView.text = item.title
        descriptionView.text = item.subtitle
        // Reads back the text just set, so an empty subtitle collapses the line instead of leaving
        // blank space.
        descriptionView.visibility = if (descriptionView.text.isNotEmpty()) View.VISIBLE else View.GONE
    }
}

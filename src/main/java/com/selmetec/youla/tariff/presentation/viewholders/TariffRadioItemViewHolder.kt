/*
 * Draws one radio choice row with a title, an optional subtitle and a value, and reports a tap on
 * the row as a request to preview that choice. bind fills every view. A payload under key 407 only
 * swaps the meta and the checked state, leaving the texts as they were. The click listener reads
 * whichever meta was set last.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffRadioRowItem
import com.selmetec.youla.tariff.models.presentation.TariffRadioRowItemMeta
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.tariff.presentation.diff.TariffRadioRowPayload
import org.reactivestreams.Processor

class TariffRadioItemViewHolder(
        view: View,
        processor: Processor<UIEvent, UIEvent>
) : YViewHolder<TariffRadioRowItem>(view, processor) {
    private val radioButton: RadioButton = itemView.findViewById(R.id.radio_btn)
    private val titleView: TextView = itemView.findViewById(R.id.title_tv)
    private val subtitleView: TextView = itemView.findViewById(R.id.subtitle_tv)
    private val valueView: TextView = itemView.findViewById(R.id.value_tv)
    /**
     * Null until bind or a payload sets it, and the click handler assumes one of them has already
     * run.
     */
    private var meta: TariffRadioRowItemMeta? = null

    init {
        registerHandler(407) { payload ->
            applyPayload(payload as TariffRadioRowPayload)
        }
        itemView.setOnClickListener {
            processor.onNext(TariffUIEvent.ActionPreviewChangeChoice(meta!!.choiceType))
        }
    }

    override fun bind(item: TariffRadioRowItem) {
        meta = item.meta
        radioButton.isChecked = item.isSelected
        titleView.text = item.title
        subtitleView.text = item.subtitle
        // Each optional text hides itself when empty; for example, a blank subtitle becomes GONE
        // so it takes no space in the row.
        subtitleView.visibility = if (subtitleView.text.isEmpty()) View.GONE else View.VISIBLE
        valueView.text = item.value
        valueView.visibility = if (valueView.text.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun applyPayload(payload: TariffRadioRowPayload) {
        meta = payload.item.meta
        radioButton.isChecked = payload.item.isSelected
    }
}

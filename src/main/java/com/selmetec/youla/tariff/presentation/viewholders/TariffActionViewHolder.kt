/*
 * Shows one choice action as a title and a description. Tapping anywhere on the row sends an
 * ActionChoice event carrying the meta from the most recent bind into the shared processor.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffChoiceActionAdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffChoiceActionItemMeta
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import org.reactivestreams.Processor

class TariffActionViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<TariffChoiceActionAdapterItem>(view, processor) {

    private val titleView: TextComponent = itemView.findViewById(R.id.title_tc)
    private val descriptionView: TextComponent = itemView.findViewById(R.id.description_tc)

    /**
     * Assigned in bind. The listener set up in init reads it at click time, so the event always
     * carries the meta of the row being shown.
     */
    private lateinit var meta: TariffChoiceActionItemMeta

    init {
        itemView.setOnClickListener {
            processor.onNext(
                TariffUIEvent.ActionChoice(meta)
            )
        }
    }

    override fun bind(item: TariffChoiceActionAdapterItem) {
        meta = item.meta
        titleView.setText(item.title)
        descriptionView.setText(item.description)
    }
}

/*
 * Makes the whole row clickable and reports each tap to the shared processor as a
 * DetailAboutTariffClick event.
 */
package com.selmetec.youla.adapter.view_holder

import android.view.View
import com.selmetec.youla.adapter.VasUIEvent
import com.selmetec.youla.models.presentation.VasDetailAboutTariffItem
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class VasDetailAboutTariffViewHolder(
        itemView: View,
        processor: Processor<UIEvent, UIEvent>
) : YViewHolder<VasDetailAboutTariffItem>(itemView, processor) {

    init {
        // holderItem is read when the click happens, so the event carries the item bound at that
        // moment.
        itemView.setOnClickListener { processor.onNext(VasUIEvent.DetailAboutTariffClick(holderItem)) }
    }
}

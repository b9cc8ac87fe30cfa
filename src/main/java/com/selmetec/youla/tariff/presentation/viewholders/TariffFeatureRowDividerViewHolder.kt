/*
 * Holds a divider between feature rows. bind is empty, so every instance shows the inflated layout
 * unchanged, whatever the item contains.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffFeatureRowDividerItem
import org.reactivestreams.Processor

class TariffFeatureRowDividerViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<TariffFeatureRowDividerItem>(itemView, processor) {

    /**
     * No fields are read from the item.
     */
    override fun bind(item: TariffFeatureRowDividerItem) {
    }
}

/*
 * Holds a tariff divider item. bind does nothing, so the row looks exactly like its inflated
 * layout and takes no data from the item.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffDividerItem
import org.reactivestreams.Processor

class TariffDividerViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<TariffDividerItem>(view, processor) {

    /**
     * Left empty on purpose: there is no per-item state to apply.
     */
    override fun bind(item: TariffDividerItem) {
    }
}

/*
 * Holds a divider row's view and passes the event processor to the base holder; binding does
 * nothing because the item has no fields.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.tariff.models.presentation.TariffBannerHeaderDividerItem
import org.reactivestreams.Processor

class TariffBannerHeaderDividerViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<TariffBannerHeaderDividerItem>(itemView, processor) {

    /**
     * Left empty, so rebinding a recycled holder changes nothing in its view.
     */
    override fun bind(item: TariffBannerHeaderDividerItem) {
        // nothing
    }

}

/*
 * Recognises TariffDividerItem entries and builds TariffDividerViewHolder rows from the
 * item_tariff_divider layout. It inflates through an injected LayoutInflater rather than the
 * parent's inflate extension. All the holders it creates share both the inflater and the
 * processor.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffDividerItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffDividerViewHolder
import org.reactivestreams.Processor

class TariffDividerDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>
)
    : YListDelegate<TariffDividerItem, TariffDividerViewHolder>() {
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean = item is TariffDividerItem

    /**
     * attachToRoot false leaves the view unattached to parent, while parent still provides its
     * layout parameters.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TariffDividerViewHolder =
            TariffDividerViewHolder(
                    inflater.inflate(R.layout.item_tariff_divider, parent, false),
                    processor
            )
}

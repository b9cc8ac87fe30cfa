/*
 * Claims TariffOffertItem entries and builds TariffOffertViewHolder rows from the offert layout,
 * using an injected LayoutInflater rather than the parent view. Each holder gets the same event
 * processor.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffOffertItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffOffertViewHolder
import org.reactivestreams.Processor

class TariffOffertDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<TariffOffertItem, TariffOffertViewHolder>() {

    /**
     * Matches on type only; items and position play no part.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) =
        item is TariffOffertItem

    /**
     * Because attachToRoot is false, parent only supplies the layout params and the view is not
     * yet added to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        TariffOffertViewHolder(inflater.inflate(R.layout.item_tariff_offert, parent, false), processor)
}

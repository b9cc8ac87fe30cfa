/*
 * Claims TariffRadioRowItem entries and builds TariffRadioItemViewHolder rows from the radio item
 * layout with an injected LayoutInflater. Every holder shares the one event processor.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffRadioRowItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffRadioItemViewHolder
import org.reactivestreams.Processor

class TariffRadioItemDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<TariffRadioRowItem, TariffRadioItemViewHolder>() {

    /**
     * Matching uses the item's type only, not its position or its neighbours.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) =
        item is TariffRadioRowItem

    /**
     * With attachToRoot false, parent provides the layout params but the new view stays detached
     * until the list adds it.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        TariffRadioItemViewHolder(inflater.inflate(R.layout.item_tariff_radio_item, parent, false), processor)
}

/*
 * Claims TariffOptionItem entries and creates TariffOptionItemViewHolder rows from the paid option
 * item layout, passing the delegate's single event processor to each one.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffOptionItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffOptionItemViewHolder
import org.reactivestreams.Processor

class TariffOptionItemDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<TariffOptionItem, TariffOptionItemViewHolder>() {

    /**
     * Selection is by type alone; the list and position are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) =
        item is TariffOptionItem

    /**
     * The explicit false is forwarded to the parent's inflate extension alongside the layout id.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        TariffOptionItemViewHolder(parent.inflate(R.layout.item_tariff_paid_option_item, false), processor)
}

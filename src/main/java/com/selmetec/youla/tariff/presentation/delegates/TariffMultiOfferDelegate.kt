/*
 * Claims TariffMultiOfferItem entries and creates their rows from the multi offer layout. Only an
 * event processor is needed, so no image loader is held, and the one processor instance goes to
 * every holder created.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffMultiOfferItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffMultiOfferViewHolder
import org.reactivestreams.Processor

class TariffMultiOfferDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<TariffMultiOfferItem, TariffMultiOfferViewHolder>() {

    /**
     * This is a pure type test, independent of neighbouring items and position.
     */
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int) =
        item is TariffMultiOfferItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        TariffMultiOfferViewHolder(parent.inflate(R.layout.item_tariff_multi_offert), processor)
}

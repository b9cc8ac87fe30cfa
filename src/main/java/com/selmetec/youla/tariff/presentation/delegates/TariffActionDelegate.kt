/*
 * Claims TariffChoiceActionAdapterItem entries from the adapter list and builds a
 * TariffActionViewHolder for each, inflated from tariff_item_action against the parent group.
 * Every holder receives the single processor this delegate was constructed with.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffChoiceActionAdapterItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffActionViewHolder
import org.reactivestreams.Processor

class TariffActionDelegate(private val processor : Processor<UIEvent, UIEvent>)
    : YListDelegate<TariffChoiceActionAdapterItem, TariffActionViewHolder>() {
    /**
     * The check is a pure type test, so neighbouring items and the position play no part.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is TariffChoiceActionAdapterItem

    override fun onCreateViewHolder(parent: ViewGroup): TariffActionViewHolder =
            TariffActionViewHolder(
                    parent.inflate(R.layout.tariff_item_action),
                    processor)
}

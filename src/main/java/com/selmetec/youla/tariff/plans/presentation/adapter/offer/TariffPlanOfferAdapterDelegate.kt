/*
 * Routes TariffPlanOfferItem entries to TariffPlanOfferViewHolder, inflating the offer layout and
 * passing one event consumer to every holder, so offer clicks from all rows reach the same place.
 */
package com.selmetec.youla.tariff.plans.presentation.adapter.offer

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanOfferItem
import io.reactivex.functions.Consumer

class TariffPlanOfferAdapterDelegate(
        private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<TariffPlanOfferItem, TariffPlanOfferViewHolder>() {

    /**
     * Matches on runtime type only; list contents and position play no part.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean = item is TariffPlanOfferItem

    override fun onCreateViewHolder(parent: ViewGroup): TariffPlanOfferViewHolder = TariffPlanOfferViewHolder(parent.inflate(R.layout.tariff_plan_item_offer), uiEventConsumer)
}

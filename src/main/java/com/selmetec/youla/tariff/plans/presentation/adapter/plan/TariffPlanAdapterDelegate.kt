/*
 * Routes TariffPlanItem entries to TariffPlanViewHolder, inflating the plan layout for each new
 * holder and giving every holder the same event consumer for plan clicks.
 */
package com.selmetec.youla.tariff.plans.presentation.adapter.plan

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanItem
import io.reactivex.functions.Consumer

class TariffPlanAdapterDelegate(
        private val uiEventConsumer: Consumer<UIEvent>
) : YListDelegate<TariffPlanItem, TariffPlanViewHolder>() {

    /**
     * Selection depends only on the item's runtime type, not on its position in the list.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean = item is TariffPlanItem

    override fun onCreateViewHolder(parent: ViewGroup): TariffPlanViewHolder = TariffPlanViewHolder(parent.inflate(R.layout.tariff_item_plan), uiEventConsumer)

}

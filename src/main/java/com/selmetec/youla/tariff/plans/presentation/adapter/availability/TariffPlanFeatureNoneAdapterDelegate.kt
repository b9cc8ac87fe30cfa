/*
 * Supplies the adapter with holders for None items. The delegate matches on the item's type,
 * inflates the none layout, and gives each holder the shared consumer that receives its click
 * events.
 */
package com.selmetec.youla.tariff.plans.presentation.adapter.availability

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanFeatureAvailabilityItem
import io.reactivex.functions.Consumer

class TariffPlanFeatureNoneAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>,
) : YListDelegate<TariffPlanFeatureAvailabilityItem.None, TariffPlanFeatureNoneViewHolder>() {

    /**
     * The type check alone picks this delegate. The list and position arguments go unused.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        return item is TariffPlanFeatureAvailabilityItem.None
    }

    override fun onCreateViewHolder(parent: ViewGroup): TariffPlanFeatureNoneViewHolder {
        return TariffPlanFeatureNoneViewHolder(
            parent.inflate(R.layout.tariff_plan_item_feature_none),
            uiEventConsumer,
        )
    }
}

/*
 * Supplies the adapter with holders for Count items. The delegate matches items by type alone,
 * inflates the count layout, and passes the shared UI event consumer to each holder, which uses it
 * to report clicks.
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

class TariffPlanFeatureCountAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>,
) : YListDelegate<TariffPlanFeatureAvailabilityItem.Count, TariffPlanFeatureCountViewHolder>() {

    /**
     * The match depends only on the item being a Count. The list and position parameters play no
     * part.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        return item is TariffPlanFeatureAvailabilityItem.Count
    }

    override fun onCreateViewHolder(parent: ViewGroup): TariffPlanFeatureCountViewHolder {
        return TariffPlanFeatureCountViewHolder(
            parent.inflate(R.layout.tariff_plan_item_feature_count),
            uiEventConsumer,
        )
    }
}

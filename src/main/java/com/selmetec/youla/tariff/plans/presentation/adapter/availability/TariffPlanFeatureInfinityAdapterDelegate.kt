/*
 * Supplies the adapter with holders for Infinity items. The delegate claims items by type,
 * inflates the infinity layout, and hands each holder the shared consumer through which the
 * holder's clicks are sent.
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

class TariffPlanFeatureInfinityAdapterDelegate(
    private val uiEventConsumer: Consumer<UIEvent>,
) : YListDelegate<TariffPlanFeatureAvailabilityItem.Infinity, TariffPlanFeatureInfinityViewHolder>() {

    /**
     * An item matches only if it is an Infinity. Its position and the surrounding list are not
     * checked.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        return item is TariffPlanFeatureAvailabilityItem.Infinity
    }

    override fun onCreateViewHolder(parent: ViewGroup): TariffPlanFeatureInfinityViewHolder {
        return TariffPlanFeatureInfinityViewHolder(
            parent.inflate(R.layout.tariff_plan_item_feature_infinity),
            uiEventConsumer,
        )
    }
}

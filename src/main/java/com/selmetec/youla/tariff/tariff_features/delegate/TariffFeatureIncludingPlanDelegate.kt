/*
 * Maps TariffFeatureIncludingPlanItem entries to TariffFeatureIncludingPlanViewHolder; unlike the
 * onboarding delegates, it takes its layout, item_tariff_feature_including_plan, from the
 * features.tariff module's R.
 */
package com.selmetec.youla.tariff.tariff_features.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.tariff_features.model.TariffFeatureIncludingPlanItem
import com.selmetec.youla.tariff.tariff_features.view_holder.TariffFeatureIncludingPlanViewHolder

class TariffFeatureIncludingPlanDelegate
    : YListDelegate<TariffFeatureIncludingPlanItem, TariffFeatureIncludingPlanViewHolder>() {

    // Matches the singular item type only; the similarly named TariffFeatureIncludingPlansItem is
    // matched by its own delegate, TariffFeatureIncludingPlansDelegate.
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is TariffFeatureIncludingPlanItem

    override fun onCreateViewHolder(parent: ViewGroup): TariffFeatureIncludingPlanViewHolder =
            TariffFeatureIncludingPlanViewHolder(parent.inflate(R.layout.item_tariff_feature_including_plan))
}

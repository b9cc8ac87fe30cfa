/*
 * Maps TariffFeatureAvailableStatusItem entries to TariffFeatureAvailableStatusViewHolder, built
 * on the onboarding_item_feature_status layout taken from the payment_services module's R.
 */
package com.selmetec.youla.tariff.tariff_features.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.tariff_features.model.TariffFeatureAvailableStatusItem
import com.selmetec.youla.tariff.tariff_features.view_holder.TariffFeatureAvailableStatusViewHolder

class TariffFeatureAvailableStatusDelegate
    : YListDelegate<TariffFeatureAvailableStatusItem, TariffFeatureAvailableStatusViewHolder>() {

    // Decides by runtime type alone: the items list and position are ignored, so an item matches
    // the same way wherever it sits in the list.
    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is TariffFeatureAvailableStatusItem

    override fun onCreateViewHolder(parent: ViewGroup): TariffFeatureAvailableStatusViewHolder =
            TariffFeatureAvailableStatusViewHolder(parent.inflate(R.layout.onboarding_item_feature_status))
}

/*
 * Maps TariffFeatureDescriptionItem entries to TariffFeatureDescriptionViewHolder over the
 * onboarding_item_feature_description layout, which comes from the payment_services R like the
 * other onboarding layouts used by these delegates.
 */
package com.selmetec.youla.tariff.tariff_features.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.tariff_features.model.TariffFeatureDescriptionItem
import com.selmetec.youla.tariff.tariff_features.view_holder.TariffFeatureDescriptionViewHolder

class TariffFeatureDescriptionDelegate :
    YListDelegate<TariffFeatureDescriptionItem, TariffFeatureDescriptionViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is TariffFeatureDescriptionItem

    /**
     * Each call builds a new view with parent.inflate, and this delegate sets no item data itself;
     * it only pairs the new view with its holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TariffFeatureDescriptionViewHolder =
        TariffFeatureDescriptionViewHolder(parent.inflate(R.layout.onboarding_item_feature_description))
}

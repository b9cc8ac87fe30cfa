/*
 * Maps TariffFeaturePageItem entries, the only items TariffFeaturesAdapter has a delegate for, to
 * TariffFeaturePageViewHolder over the onboarding_item_page layout from the payment_services R.
 */
package com.selmetec.youla.tariff.tariff_features.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.tariff_features.model.TariffFeaturePageItem
import com.selmetec.youla.tariff.tariff_features.view_holder.TariffFeaturePageViewHolder

class TariffFeaturePageDelegate(
        private val diffConfig: AsyncDifferConfig<AdapterItem>
) : YListDelegate<TariffFeaturePageItem, TariffFeaturePageViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is TariffFeaturePageItem

    /**
     * The stored diffConfig is passed into each holder, so every page holder created here gets the
     * same AsyncDifferConfig as the outer TariffFeaturesAdapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TariffFeaturePageViewHolder =
        TariffFeaturePageViewHolder(
                parent.inflate(R.layout.onboarding_item_page),
                diffConfig
        )
}

/*
 * Maps TariffFeatureIncludingPlansItem entries to TariffFeatureIncludingPlansViewHolder. Unlike
 * the simpler delegates, it carries an AsyncDifferConfig and hands it to every holder it creates.
 * Its layout, item_tariff_feature_including_plans, comes from the features.tariff module's R.
 */
package com.selmetec.youla.tariff.tariff_features.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.tariff_features.model.TariffFeatureIncludingPlansItem
import com.selmetec.youla.tariff.tariff_features.view_holder.TariffFeatureIncludingPlansViewHolder

class TariffFeatureIncludingPlansDelegate(
        private val diffConfig: AsyncDifferConfig<AdapterItem>
) : YListDelegate<TariffFeatureIncludingPlansItem, TariffFeatureIncludingPlansViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
            item is TariffFeatureIncludingPlansItem

    override fun onCreateViewHolder(parent: ViewGroup): TariffFeatureIncludingPlansViewHolder =
            TariffFeatureIncludingPlansViewHolder(
                    parent.inflate(R.layout.item_tariff_feature_including_plans),
                    diffConfig
            )
}

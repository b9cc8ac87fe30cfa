/*
 * Builds an adapter with a single delegate, TariffFeaturePageDelegate, so only
 * TariffFeaturePageItem entries have a delegate here, and the same diffConfig goes to that
 * delegate for each page holder.
 */
package com.selmetec.youla.tariff.tariff_features.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.plusAssign
import com.selmetec.youla.tariff.tariff_features.delegate.TariffFeaturePageDelegate

class TariffFeaturesAdapter(
        diffConfig: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(diffConfig) {

    init {
        delegatesManager.plusAssign(TariffFeaturePageDelegate(diffConfig))
    }
}

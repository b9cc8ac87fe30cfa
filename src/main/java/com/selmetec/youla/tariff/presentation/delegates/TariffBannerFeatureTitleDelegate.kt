/*
 * Selects TariffBannerFeatureTitleItem entries and turns each into a
 * TariffBannerFeatureTitleViewHolder inflated from tariff_item_banner_feature_title. All holders
 * receive the one processor supplied at construction, so they share it instead of getting separate
 * ones.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffBannerFeatureTitleItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffBannerFeatureTitleViewHolder
import org.reactivestreams.Processor

class TariffBannerFeatureTitleDelegate(private val processor: Processor<UIEvent, UIEvent>) : YListDelegate<TariffBannerFeatureTitleItem, TariffBannerFeatureTitleViewHolder>() {

    /**
     * Only the item's runtime type is checked. The surrounding list and index are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is TariffBannerFeatureTitleItem

    override fun onCreateViewHolder(parent: ViewGroup): TariffBannerFeatureTitleViewHolder =
            TariffBannerFeatureTitleViewHolder(
                    parent.inflate(R.layout.tariff_item_banner_feature_title),
                    processor)
}

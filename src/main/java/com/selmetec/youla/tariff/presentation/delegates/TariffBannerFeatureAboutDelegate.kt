/*
 * Handles TariffBannerFeatureAboutItem entries of the tariff list, building each
 * TariffBannerFeatureAboutViewHolder from the tariff_item_banner_feature_about layout inflated
 * into the parent. The delegate owns one processor and hands that same instance to every holder it
 * creates.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffBannerFeatureAboutItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffBannerFeatureAboutViewHolder
import org.reactivestreams.Processor

class TariffBannerFeatureAboutDelegate(private val processor: Processor<UIEvent, UIEvent>) : YListDelegate<TariffBannerFeatureAboutItem, TariffBannerFeatureAboutViewHolder>() {

    /**
     * Type alone decides the match. The items list and position are accepted but unused.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is TariffBannerFeatureAboutItem

    override fun onCreateViewHolder(parent: ViewGroup): TariffBannerFeatureAboutViewHolder =
            TariffBannerFeatureAboutViewHolder(
                    parent.inflate(R.layout.tariff_item_banner_feature_about),
                    processor)
}

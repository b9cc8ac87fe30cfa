/*
 * Serves TariffBannerFeatureDescriptionItem rows: the type test selects them, and the factory
 * method inflates tariff_item_banner_feature_description and wraps it in a
 * TariffBannerFeatureDescriptionViewHolder. Each created holder shares the one processor given to
 * the constructor.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffBannerFeatureDescriptionItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffBannerFeatureDescriptionViewHolder
import org.reactivestreams.Processor

class TariffBannerFeatureDescriptionDelegate(private val processor: Processor<UIEvent, UIEvent>) : YListDelegate<TariffBannerFeatureDescriptionItem, TariffBannerFeatureDescriptionViewHolder>() {

    /**
     * Returns true for every TariffBannerFeatureDescriptionItem regardless of position, and false
     * for any other AdapterItem subtype.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is TariffBannerFeatureDescriptionItem

    /**
     * Each call builds a new holder, and only the processor reference is reused across them.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TariffBannerFeatureDescriptionViewHolder =
            TariffBannerFeatureDescriptionViewHolder(
                    parent.inflate(R.layout.tariff_item_banner_feature_description),
                    processor)
}

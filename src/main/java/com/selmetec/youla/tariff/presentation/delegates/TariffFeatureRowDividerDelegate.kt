/*
 * Recognises TariffFeatureRowDividerItem entries and creates TariffFeatureRowDividerViewHolder
 * rows from the tariff_item_feature_row_divider layout. No image loader is involved. The sole
 * dependency, the processor, goes to every holder the delegate builds.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffFeatureRowDividerItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffFeatureRowDividerViewHolder
import org.reactivestreams.Processor

/**
 * One processor instance per delegate is reused across all the divider rows it inflates.
 */
class TariffFeatureRowDividerDelegate(private val processor: Processor<UIEvent, UIEvent>) : YListDelegate<TariffFeatureRowDividerItem, TariffFeatureRowDividerViewHolder>() {

    /**
     * Matches any TariffFeatureRowDividerItem by type alone, ignoring items and position.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is TariffFeatureRowDividerItem

    override fun onCreateViewHolder(parent: ViewGroup): TariffFeatureRowDividerViewHolder =
            TariffFeatureRowDividerViewHolder(
                    parent.inflate(R.layout.tariff_item_feature_row_divider),
                    processor
            )
}

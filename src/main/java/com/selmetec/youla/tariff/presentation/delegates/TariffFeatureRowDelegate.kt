/*
 * Builds feature rows for TariffFeatureRowItem entries from the tariff_item_feature_row layout.
 * Along with the processor it holds an ImageLoader, and it hands both, the same instances every
 * time, to each TariffFeatureRowViewHolder it creates.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffFeatureRowItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffFeatureRowViewHolder
import org.reactivestreams.Processor

class TariffFeatureRowDelegate(
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoader
) : YListDelegate<TariffFeatureRowItem, TariffFeatureRowViewHolder>() {

    /**
     * Type is the only criterion, so position and the rest of the list never change the answer.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is TariffFeatureRowItem

    /**
     * The holder expects view, processor and image loader in that order.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TariffFeatureRowViewHolder =
            TariffFeatureRowViewHolder(
                    parent.inflate(R.layout.tariff_item_feature_row),
                    processor,
                    imageLoader
            )
}

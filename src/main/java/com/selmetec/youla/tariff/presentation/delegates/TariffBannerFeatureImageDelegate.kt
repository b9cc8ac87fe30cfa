/*
 * Builds image rows for TariffBannerFeatureImageItem entries from the
 * tariff_item_banner_feature_image layout. Unlike most banner delegates here, it carries an
 * ImageLoader alongside the processor. It passes both, as the same instances each time, into every
 * TariffBannerFeatureImageViewHolder it creates.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffBannerFeatureImageItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffBannerFeatureImageViewHolder
import org.reactivestreams.Processor

class TariffBannerFeatureImageDelegate(
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoader
) : YListDelegate<TariffBannerFeatureImageItem, TariffBannerFeatureImageViewHolder>() {

    /**
     * Matches purely by type, so items and position have no effect on the result.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean =
            item is TariffBannerFeatureImageItem

    /**
     * Argument order matters: the holder takes the inflated view, then the processor, then the
     * image loader.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TariffBannerFeatureImageViewHolder =
            TariffBannerFeatureImageViewHolder(
                    parent.inflate(R.layout.tariff_item_banner_feature_image),
                    processor,
                    imageLoader
            )
}

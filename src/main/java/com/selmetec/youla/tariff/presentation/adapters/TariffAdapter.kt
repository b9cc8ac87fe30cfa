/*
 * Async-diffing adapter for the tariff screen that registers fourteen row delegates in its init
 * block. Unlike TariffActionsAdapter, it takes a ready AsyncDifferConfig, so the caller chooses
 * the diff callback and the executor. Every delegate is handed the same processor from the base
 * adapter, so UI events from all rows reach one stream.
 */
package com.selmetec.youla.tariff.presentation.adapters

import android.view.LayoutInflater

import androidx.recyclerview.widget.AsyncDifferConfig

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.plusAssign
import com.selmetec.youla.tariff.presentation.delegates.TariffActionBtnDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffBannerButtonsDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffBannerFeatureAboutDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffBannerFeatureDescriptionDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffBannerFeatureImageDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffBannerFeatureTitleDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffBannerHeaderDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffFeatureRowDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffFeatureRowDividerDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffInfoBlockDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffMultiOfferDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffOffertDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffPackListDelegate
import com.selmetec.youla.tariff.presentation.delegates.TariffTextDividerDelegate

/**
 * imageLoader goes to four delegates: PackList, FeatureRow, BannerFeatureImage and InfoBlock.
 * layoutInflater goes only to ActionBtn and Offert.
 */
class TariffAdapter(
    imageLoader: ImageLoader,
    layoutInflater: LayoutInflater,
    config: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(
    config
) {
    init {
        // TariffActionBtnDelegate and TariffTextDividerDelegate are also used by
        // TariffPackItemsAdapter, where they are built with that adapter's own processor. The
        // final TariffMultiOfferDelegate is added with the imported plusAssign operator inside
        // apply rather than by another addDelegate call. Because apply runs after the whole chain,
        // it is registered after the other thirteen.
        delegatesManager.addDelegate(
            TariffActionBtnDelegate(
                inflater = layoutInflater,
                processor = processor
            )
        ).addDelegate(
            TariffPackListDelegate(
                processor = processor,
                imageLoader = imageLoader
            )
        ).addDelegate(
            TariffTextDividerDelegate(
                processor = processor
            )
        ).addDelegate(
            TariffOffertDelegate(
                inflater = layoutInflater,
                processor = processor
            )
        ).addDelegate(
            TariffBannerHeaderDelegate(
                processor = processor
            )
        ).addDelegate(
            TariffFeatureRowDelegate(
                processor = processor,
                imageLoader = imageLoader
            )
        ).addDelegate(
            TariffBannerButtonsDelegate(
                processor = processor
            )
        ).addDelegate(
            TariffFeatureRowDividerDelegate(
                processor = processor
            )
        ).addDelegate(
            TariffBannerFeatureImageDelegate(
                processor = processor,
                imageLoader = imageLoader
            )
        ).addDelegate(
            TariffBannerFeatureTitleDelegate(
                processor = processor
            )
        ).addDelegate(
            TariffBannerFeatureDescriptionDelegate(
                processor = processor
            )
        ).addDelegate(
            TariffBannerFeatureAboutDelegate(
                processor = processor
            )
        ).addDelegate(
            TariffInfoBlockDelegate(
                processor = processor,
                imageLoader = imageLoader
            )
        ).apply { delegatesManager += TariffMultiOfferDelegate(processor) }
    }
}

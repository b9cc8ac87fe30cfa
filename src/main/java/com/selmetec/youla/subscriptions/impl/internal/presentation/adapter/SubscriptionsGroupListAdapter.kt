/*
 * The top-level async-diffing adapter for the subscriptions list. It registers one delegate for
 * subscription group rows and one for error rows. Both delegates receive this adapter's own
 * processor, so events from carousel cards, group headers and error rows all flow through one
 * stream.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.analytics.MainPageAnalyticsProvider
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.carousel.CarouselItemsAdapterFactory
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.ViewType
import com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionsErrorDelegate

internal class SubscriptionsGroupListAdapter(
    inflater: LayoutInflater,
    imageLoader: ImageLoader,
    diffConfig: AsyncDifferConfig<AdapterItem>,
    mainPage: MainPageAnalyticsProvider,
    carouselItemsAdapterFactory: CarouselItemsAdapterFactory
) : BaseAsyncDifferAdapter(diffConfig) {

    init {
        with(delegatesManager) {
            // The same diffConfig reaches each group holder's carousel adapter, so the outer list
            // and the nested carousels share one differ configuration.
            addDelegate(
                ViewType.SUBSCRIPTIONS_GROUP,
                SubscriptionsGroupDelegate(
                    inflater,
                    processor,
                    imageLoader,
                    diffConfig,
                    mainPage,
                    carouselItemsAdapterFactory
                )
            )
            // Error rows need only the inflater and the shared processor.
            addDelegate(ViewType.ERROR, SubscriptionsErrorDelegate(inflater, processor))
        }
    }
}

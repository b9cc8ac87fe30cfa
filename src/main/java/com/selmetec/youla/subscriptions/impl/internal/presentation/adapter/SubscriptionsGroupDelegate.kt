/*
 * An adapter delegate that claims SubscriptionsGroupItem entries and builds a
 * SubscriptionGroupViewHolder for each of them. The dependencies it receives pass unchanged to
 * every holder, so all rows share one processor, image loader, diff config, analytics provider and
 * carousel adapter factory. Each holder still gets its own inflated view and its own card config.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.analytics.MainPageAnalyticsProvider
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.adapters.carousel.CarouselCardConfig
import com.selmetec.youla.presentation.adapters.carousel.CarouselItemsAdapterFactory
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.subscriptions.impl.R
import com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionsGroupItem
import org.reactivestreams.Processor

internal class SubscriptionsGroupDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>,
    private val imageLoader: ImageLoader,
    private val diffConfig: AsyncDifferConfig<AdapterItem>,
    private val mainPage: MainPageAnalyticsProvider,
    private val carouselItemsAdapterFactory: CarouselItemsAdapterFactory
) : YListDelegate<SubscriptionsGroupItem, SubscriptionGroupViewHolder>() {

    /**
     * Only the item's type decides the match; the list and the position are not consulted.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is SubscriptionsGroupItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): SubscriptionGroupViewHolder {
        // RecyclerView adds the row view itself, so the view takes the parent's layout params but
        // is not attached here.
        val itemView = inflater.inflate(R.layout.subscription_group_item, parent, false)
        // Each holder gets a fresh card config built from the inflater's context with type 1.
        val cardConfig = CarouselCardConfig.create(inflater.context, type = 1)
        return SubscriptionGroupViewHolder(
            itemView,
            inflater,
            processor,
            imageLoader,
            cardConfig,
            diffConfig,
            mainPage,
            carouselItemsAdapterFactory
        )
    }
}

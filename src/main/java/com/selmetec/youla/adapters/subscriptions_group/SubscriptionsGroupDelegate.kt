/*
 * Lets the list adapter show subscription group items. The adapter asks isForViewType whether an
 * item belongs to this delegate, and for each such item the delegate builds a
 * SubscriptionGroupViewHolder from the subscription_group_item layout. The holder is given the
 * shared inflater, the event processor and the image loader, so events from the views it creates
 * reach the same stream as the rest of the list.
 */
package com.selmetec.youla.adapters.subscriptions_group

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.feed.impl.CarouselCardConfig
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.viewholders.SubscriptionGroupViewHolder
import org.reactivestreams.Processor

class SubscriptionsGroupDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider
) : YListDelegate<YAdapterItem.SubscriptionsGroupItem, SubscriptionGroupViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is YAdapterItem.SubscriptionsGroupItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): SubscriptionGroupViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; the carousel config
        // is built from the inflater's context.
        return SubscriptionGroupViewHolder(inflater
                .inflate(R.layout.subscription_group_item, parent, false),
                inflater,
                processor,
                imageLoader,
                CarouselCardConfig.create(inflater.getContext(), 1))
    }
}

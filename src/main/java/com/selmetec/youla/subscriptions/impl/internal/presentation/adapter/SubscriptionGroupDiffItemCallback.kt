/*
 * Computes RecyclerView change payloads for subscription-list items, so that rows can update in
 * place instead of fully rebinding. For product tiles it builds a ChangeListPayload that lists
 * only changes to the viewed mark and the favorite flag. Carousels and subscription groups get a
 * payload that wraps the new item. Any other pair of items falls back to the parent callback.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation.adapter

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.ChangeListPayload
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.carousel.CarouselItem
import com.selmetec.youla.presentation.adapters.carousel.CarouselPayload
import com.selmetec.youla.presentation.adapters.product.model.FeedProduct
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayload
import com.selmetec.youla.presentation.adapters.product.payload.ViewedMarkPayload
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionsGroupItem

class SubscriptionGroupDiffItemCallback : AdapterItemDiffItemCallback() {
    /**
     * DiffUtil calls this only for pairs it has already judged to be the same item with changed
     * contents.
     */
    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
        return when {
            oldItem is FeedProduct && newItem is FeedProduct -> {
                val list: MutableList<Payload> = mutableListOf()

                if (oldItem.isViewed != newItem.isViewed) {
                    list.add(ViewedMarkPayload())
                }
                if (oldItem.favInfo.isFavorite != newItem.favInfo.isFavorite) {
                    list.add(FavoritePayload(oldItem.favInfo, newItem.favInfo))
                }
                // Returning null when neither flag changed (for example, only the price differs)
                // makes RecyclerView do a normal bind without payloads instead of an empty partial
                // update.
                if (list.isEmpty()) null else ChangeListPayload(list)
            }
            oldItem is CarouselItem && newItem is CarouselItem -> CarouselPayload(newItem)
            // The payload carries the whole new group, but SubscriptionGroupViewHolder reads only
            // its productList.
            oldItem is SubscriptionsGroupItem && newItem is SubscriptionsGroupItem -> SubscriptionPayload(newItem)
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}

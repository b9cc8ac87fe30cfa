/*
 * Builds partial-update payloads for list diffing, so a changed feed product or carousel can be
 * rebound in place. Product changes go into a list wrapped in one ChangeListPayload. Any carousel
 * pair gets a payload carrying the new item. Every other pair falls back to the base callback.
 */
package com.selmetec.youla.features.feed.presentation

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.ChangeListPayload
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.carousel.CarouselItem
import com.selmetec.youla.presentation.adapters.carousel.CarouselPayload
import com.selmetec.youla.presentation.adapters.product.model.FeedProduct
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayload
import com.selmetec.youla.presentation.adapters.product.payload.ViewedMarkPayload
import com.selmetec.youla.presentation.model.AdapterItem

class ProductDiffItemCallback : AdapterItemDiffItemCallback() {

    override fun getChangePayload(
        oldItem: AdapterItem,
        newItem: AdapterItem
    ): Any? {
        if (oldItem is FeedProduct
            && newItem is FeedProduct) {
            val payloads = mutableListOf<Payload>()
            // Only the viewed flag and the favorite state are compared here. A product whose title
            // alone changed yields no payload from this branch.
            if (oldItem.isViewed != newItem.isViewed) {
                payloads += ViewedMarkPayload()
            }

            if (oldItem.favInfo.isFavorite != newItem.favInfo.isFavorite) {
                payloads += FavoritePayload(oldItem.favInfo, newItem.favInfo)
            }

            // When nothing tracked changed this returns null, so RecyclerView does a full rebind
            // with no payload. If both flags flipped, the list holds two payloads, viewed first.
            return payloads.takeIf { it.isNotEmpty() }?.let { ChangeListPayload(it) }
        }

        if (oldItem is CarouselItem
            && newItem is CarouselItem) {
            // No field comparison is made for carousels; the whole new item is handed to the bind
            // code.
            return CarouselPayload(newItem)
        }

        return super.getChangePayload(oldItem, newItem)
    }

}

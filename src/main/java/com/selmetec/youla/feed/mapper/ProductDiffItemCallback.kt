/*
 * Supplies change payloads for RecyclerView diffing of feed items. The cases are tested in order
 * and the first match returns. Unmatched pairs fall through to the base callback, as do viewed or
 * favourite pairs whose flag did not change.
 */
package com.selmetec.youla.feed.mapper

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.adapters.item.product.ViewedProductItem
import com.selmetec.youla.core_item.payload.FavoritePayload
import com.selmetec.youla.core_item.payload.ViewedMarkPayload
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.SubscribeInfoModel
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.YPayload
import com.selmetec.youla.presentation.model.FavInfoModel
import com.selmetec.youla.stories.previews.StoryPreviewsAdapterItem

class ProductDiffItemCallback : AdapterItemDiffItemCallback() {

    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
        when {
            // A viewed-state flip is signalled by a bare marker payload that carries no data.
            oldItem is ViewedProductItem && newItem is ViewedProductItem
                    && oldItem.isViewed != newItem.isViewed -> return ViewedMarkPayload()

            // The favourite payload carries both the old and the new info, so the binder receives
            // the whole transition.
            oldItem is FavInfoModel && newItem is FavInfoModel
                    && oldItem.favInfo.isFavorite != newItem.favInfo.isFavorite -> {
                return FavoritePayload(oldItem.favInfo, newItem.favInfo)
            }

            // Subscribe pairs get a payload on every comparison, whether or not anything in them
            // differs.
            oldItem is SubscribeInfoModel && newItem is SubscribeInfoModel -> return YPayload.Subscribe(oldItem, newItem)
            // Carousel and subscription groups compute a nested diff of their product lists right
            // here on the calling thread, with move detection off (false). The cost of this step
            // grows with the size of those lists.
            oldItem is YAdapterItem.CarouselItem && newItem is YAdapterItem.CarouselItem -> return YPayload.Carousel(newItem, DiffUtil.calculateDiff(ProductsBaseDiff(oldItem.productList, newItem.productList), false))
            oldItem is YAdapterItem.SubscriptionsGroupItem && newItem is YAdapterItem.SubscriptionsGroupItem -> return YPayload.Subscription(newItem, DiffUtil.calculateDiff(ProductsBaseDiff(oldItem.productList, newItem.productList), false))
            // Story previews and the feed location report only their new margin decorations as the
            // change.
            oldItem is StoryPreviewsAdapterItem && newItem is StoryPreviewsAdapterItem -> return YPayload.DecorationChanged(newItem.marginDecorations)
            oldItem is YAdapterItem.FeedLocation && newItem is YAdapterItem.FeedLocation -> return YPayload.DecorationChanged(newItem.marginDecoration)
        }

        return super.getChangePayload(oldItem, newItem)
    }
}

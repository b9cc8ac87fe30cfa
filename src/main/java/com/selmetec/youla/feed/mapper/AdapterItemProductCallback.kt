/*
 * Tells RecyclerView's DiffUtil how feed adapter items compare and what partial update to send
 * when one has changed. Identity and content checks go to the new item's own itemsTheSame and
 * contentsTheSame, each given the old item. DiffUtil calls getChangePayload only for pairs that
 * are the same item but differ in content. The payload built there lets the bound view holder
 * update in place instead of rebinding.
 */
package com.selmetec.youla.feed.mapper

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.core_item.payload.FavoritePayload
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.SubscribeInfoModel
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.YPayload
import com.selmetec.youla.presentation.model.FavInfoModel
import com.selmetec.youla.stories.previews.StoryPreviewsAdapterItem

class AdapterItemProductCallback: DiffUtil.ItemCallback<AdapterItem>() {

    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        return newItem.itemsTheSame(oldItem)
    }

    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        return newItem.contentsTheSame(oldItem)
    }

    /**
     * The first branch whose two type checks both pass picks the payload, so an item implementing
     * FavInfoModel gets a FavoritePayload even if it would also match a later type. The else
     * branch defers to the base ItemCallback, which returns null and so asks for a full rebind.
     */
    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
        return when {
            oldItem is FavInfoModel && newItem is FavInfoModel ->
                FavoritePayload(oldItem.favInfo, newItem.favInfo)
            oldItem is SubscribeInfoModel && newItem is SubscribeInfoModel ->
                YPayload.Subscribe(oldItem, newItem)
            // Nested product lists are diffed with move detection off, so the payload carries a
            // ready DiffResult that the inner list can dispatch.
            oldItem is YAdapterItem.CarouselItem && newItem is YAdapterItem.CarouselItem ->
                YPayload.Carousel(
                    newItem,
                    DiffUtil.calculateDiff(ProductsBaseDiff(oldItem.productList, newItem.productList), false)
                )
            oldItem is YAdapterItem.SubscriptionsGroupItem && newItem is YAdapterItem.SubscriptionsGroupItem ->
                YPayload.Subscription(
                    newItem,
                    DiffUtil.calculateDiff(ProductsBaseDiff(oldItem.productList, newItem.productList), false)
                )
            oldItem is StoryPreviewsAdapterItem && newItem is StoryPreviewsAdapterItem ->
                YPayload.DecorationChanged(newItem.marginDecorations)
            oldItem is YAdapterItem.FeedLocation && newItem is YAdapterItem.FeedLocation ->
                YPayload.DecorationChanged(newItem.marginDecoration)
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}

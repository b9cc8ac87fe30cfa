/*
 * Supplies the change payload for items the inherited diff callback reports as changed, so
 * FeedProduct rows can be updated partially. It compares only the viewed mark and the favorite
 * flag, and falls back to Payload.Stub otherwise.
 */
package com.selmetec.youla.product.island.presentation.adapter

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.ChangeListPayload
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.product.model.FeedProduct
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayload
import com.selmetec.youla.presentation.adapters.product.payload.ViewedMarkPayload
import com.selmetec.youla.presentation.model.AdapterItem

class IslandProductAsyncDiffCallback : AdapterItemDiffItemCallback() {

    /**
     * Never returns null: when the two items are not both FeedProduct, or when neither tracked
     * field differs, the result is Payload.Stub.
     */
    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any =
        if (oldItem is FeedProduct && newItem is FeedProduct) {
            // The entries are kept in order, viewed mark first and then favorite. For example, if
            // isViewed goes from false to true while isFavorite stays the same, the result is
            // ChangeListPayload([ViewedMarkPayload]). FavoritePayload receives both the old and
            // the new favInfo. An empty list is replaced by Stub, so an empty ChangeListPayload is
            // never produced.
            listOfNotNull<Payload>(
                oldItem.isViewed.takeIf { it != newItem.isViewed }?.let { ViewedMarkPayload() },
                oldItem.favInfo.takeIf { it.isFavorite != newItem.favInfo.isFavorite }
                    ?.let { FavoritePayload(it, newItem.favInfo) }
            ).takeIf { it.isNotEmpty() }?.let { ChangeListPayload(it) } ?: Payload.Stub
        } else Payload.Stub
}

/*
 * Chooses the change payload for an old and new pair of carousel items. It returns a viewed-mark
 * payload, a favorite payload carrying both favorite states, or Payload.Stub when neither tracked
 * flag differs.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.adapter.carouseldelagate.adapter

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.model.FavInfoModel
import com.selmetec.youla.presentation.adapters.product.model.ViewedProductItem
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayload
import com.selmetec.youla.presentation.adapters.product.payload.ViewedMarkPayload
import com.selmetec.youla.presentation.model.AdapterItem

class DiffUtilCallback : AdapterItemDiffItemCallback() {
    /**
     * Branches are tested in order, so a pair whose isViewed and favorite state both differ gets
     * only ViewedMarkPayload. Both sides must share the type: a ViewedProductItem replaced by
     * another kind of item falls through to Payload.Stub.
     */
    override fun getChangePayload(
            oldItem: AdapterItem,
            newItem: AdapterItem,
    ): Any = when {
        (oldItem is ViewedProductItem && newItem is ViewedProductItem)
                && oldItem.isViewed != newItem.isViewed -> ViewedMarkPayload()
        (oldItem is FavInfoModel && newItem is FavInfoModel)
                && oldItem.favInfo.isFavorite != newItem.favInfo.isFavorite -> {
            FavoritePayload(oldItem.favInfo, newItem.favInfo)
        }
        else -> Payload.Stub
    }
}

/*
 * Gives the diffing a change payload for favorite updates: when both the old and new items are
 * FavInfoModel, it returns a FavoritePayload holding both favorite states, and any other pair gets
 * null.
 */
package com.selmetec.youla.favorites.impl.internal.presentation.adapter

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.model.FavInfoModel
import com.selmetec.youla.presentation.adapters.product.payload.FavoritePayload
import com.selmetec.youla.presentation.model.AdapterItem

internal class DiffUtilCallback : AdapterItemDiffItemCallback() {

    override fun getChangePayload(
            oldItem: AdapterItem,
            newItem: AdapterItem,
    ): Any? = when {
        oldItem is FavInfoModel && newItem is FavInfoModel ->
            FavoritePayload(oldValue = oldItem.favInfo, newValue = newItem.favInfo)
        else -> null
    }
}

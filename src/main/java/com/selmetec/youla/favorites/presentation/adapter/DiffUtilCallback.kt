/*
 * Builds a partial-update payload for rows implementing FavInfoModel, pairing old and new favorite
 * info; any other pair of items yields null, so no payload is sent for it.
 */
package com.selmetec.youla.favorites.presentation.adapter

import com.selmetec.youla.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.core_item.payload.FavoritePayload
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.FavInfoModel

class DiffUtilCallback : AdapterItemDiffItemCallback() {
    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
        return when {
            oldItem is FavInfoModel && newItem is FavInfoModel -> FavoritePayload(oldItem.favInfo, newItem.favInfo)
            else -> null
        }
    }
}

/*
 * Product item that carries favorite info and can be copied with new favorite info into an adapter
 * item.
 */
package com.selmetec.youla.presentation.model

import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo


interface FavInfoModel : YProduct {
    val favInfo: FavoriteInfo
    fun copyWithFavInfo(newInfo: FavoriteInfo): AdapterItem
}

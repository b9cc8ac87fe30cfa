/*
 * A product that exposes its favorite info and can produce an adapter item with that info
 * replaced.
 */
package com.selmetec.youla.models

import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo

interface FavInfoModel : YProduct {
    fun getFavInfo(): FavoriteInfo
    fun copyWithFavInfo(newInfo: FavoriteInfo): YAdapterItem
}

package com.selmetec.youla.presentation.model

import com.selmetec.youla.models.AdapterItem

/**
 * A product that exposes its favourite info and can produce an adapter item carrying different
 * info.
 */
interface FavInfoModel : YProduct {
    fun getFavInfo(): FavoriteInfo
    fun copyWithFavInfo(newInfo: FavoriteInfo): AdapterItem
}

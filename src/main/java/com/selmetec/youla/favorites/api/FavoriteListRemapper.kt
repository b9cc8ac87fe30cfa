/*
 * Brings the favorite flags on adapter items in line with FavoriteService. As an RxJava Function
 * it maps a whole list in order, and an item that implements FavInfoModel gets a new copy only
 * when its stored flag differs from the service's answer. Every other item is returned as the same
 * instance.
 */
package com.selmetec.youla.favorites.api

import com.selmetec.youla.presentation.model.FavInfoModel
import com.selmetec.youla.presentation.model.YProduct
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.utils.Formatter
import io.reactivex.functions.Function
import java.util.ArrayList
import javax.inject.Inject

class FavoriteListRemapper @Inject constructor(
    private val favoritesService: FavoriteService,
    private val formatter: Formatter
) : Function<List<AdapterItem>, List<AdapterItem>> {

    override fun apply(list: List<AdapterItem>): List<AdapterItem> {
        val newList = ArrayList<AdapterItem>(list.size)
        list.forEach { newList.add(apply(it)) }
        return newList
    }

    fun apply(item: AdapterItem): AdapterItem {
        val resultItem = if (item is FavInfoModel) {
            // Items in this branch must also be YProduct, whose id is the key looked up in the
            // service.
            val isFavorites = favoritesService.contains((item as YProduct).id)
            val needChangeFavInfoForItem = item.favInfo.isFavorite != isFavorites

            if (needChangeFavInfoForItem) {
                withFavoriteState(item, isFavorites)
            } else {
                item
            }
        } else {
            item
        }
        return resultItem
    }

    private fun withFavoriteState(item: FavInfoModel, isFavorites: Boolean): AdapterItem {
        // The flag and its label text are replaced together, so after a change favDescription
        // matches isFavorite.
        return item.copyWithFavInfo(
                item.favInfo.copy(
                        isFavorite = isFavorites,
                        favDescription = formatter.formatFavoriteLabel(isFavorites)
                )
        )
    }
}
